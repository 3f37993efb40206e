/*
 * Shows the popup banners as pages of a ViewPager dialog and keeps HomeBanner's pending dialog in
 * step: every way of closing calls HomeBanner.onClosed with this dialog. Pages are removed from
 * the adapter's own copy of the list, and the dialog closes once none are left.
 */
package com.peltelin.driver.home.banner.internal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.HomeBanner
import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * The popup-banner dialog: a pager with a page per banner. A page closes itself, and the dialog
 * closes with its last page or when a page closes all.
 */
class PopupDialogFragment : DialogFragment() {

    private var pager: ViewPager? = null
    private var adapter: PopupBannerPagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("UNCHECKED_CAST")
        val items = requireArguments().getSerializable(KEY_ITEMS) as ArrayList<PopupBannerItem.Data>
        val pager = inflater.inflate(R.layout.dialog_popup_banner, container, false) as ViewPager
        // toMutableList copies the list, so removing pages never changes the arguments. The pages
        // live in childFragmentManager.
        adapter = PopupBannerPagerAdapter(childFragmentManager, items.toMutableList(), PopupCloseHandler(this))
        pager.adapter = adapter
        this.pager = pager
        return pager
    }

    /** Shows the dialog over the top activity, unless a popup is there already or it cannot now. */
    fun show() {
        val manager = (BaseRawActivity.topActivity() as? FragmentActivity)?.supportFragmentManager ?: return
        // A saved state would make the show commit throw, and the tag check keeps one popup dialog
        // at a time.
        if (manager.isStateSaved || manager.findFragmentByTag(TAG_FRAGMENT) != null) {
            return
        }
        show(manager, TAG_FRAGMENT)
    }

    fun closeAll() {
        // Called here because a dismiss does not go through onCancel.
        HomeBanner.onClosed(this)
        dismissAllowingStateLoss()
    }

    fun closeCurrent() {
        // Does nothing before the view exists. With three pages, two closes leave one page, and
        // closing that last page closes the dialog.
        val pager = pager ?: return
        val adapter = adapter ?: return
        adapter.remove(pager.currentItem)
        if (adapter.count == 0) {
            closeAll()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        HomeBanner.onClosed(this)
    }

    companion object {
        private const val KEY_ITEMS = "items"

        fun newInstance(items: ArrayList<out PopupBannerItem.Data>) = PopupDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(KEY_ITEMS, items) }
        }
    }
}
