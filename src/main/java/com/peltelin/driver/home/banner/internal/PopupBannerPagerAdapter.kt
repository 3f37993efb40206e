/*
 * Supplies the pages of the popup dialog from a list the adapter owns and can shrink. getItem
 * builds a web or image fragment for each banner. instantiateItem registers a PagerBannerListener
 * on every page it returns. remove drops a banner and makes the pager rebuild its pages.
 */
package com.peltelin.driver.home.banner.internal

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.peltelin.driver.home.banner.internal.fragment.PopupBannerItemFragment
import com.peltelin.driver.home.banner.internal.hundredtenkdqhapn.CustomWidthPopupWebViewFragment
import com.peltelin.driver.home.banner.internal.hundredtenkdqhapn.PopupImageFragment
import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * One page per banner: a web page for TYPE_WEB, an image otherwise. Each page tells
 * closeHandler when it closes itself (false) or the whole dialog (true).
 */
internal class PopupBannerPagerAdapter(
    manager: FragmentManager,
    private val items: MutableList<PopupBannerItem.Data>,
    val closeHandler: (Boolean) -> Unit
) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment {
        val data = items[position]
        return if (data.type == PopupBannerItem.TYPE_WEB) {
            CustomWidthPopupWebViewFragment.newInstance(data)
        } else {
            PopupImageFragment.newInstance(data)
        }
    }

    /**
     * The id follows the Data object, not its index: after page 0 is removed, the banner that was
     * page 1 keeps its id and its fragment.
     */
    override fun getItemId(position: Int): Long = System.identityHashCode(items[position]).toLong()

    // Pages are found again by their item id, so after a removal each keeps its own banner.
    override fun getItemPosition(page: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        (super.instantiateItem(container, position) as PopupBannerItemFragment).also {
            // Runs for pages found again in the manager as well as new ones, so a reattached page
            // also gets a listener.
            it.registerEventListener(PagerBannerListener(this))
        }

    fun remove(position: Int) {
        items.removeAt(position)
        notifyDataSetChanged()
    }
}
