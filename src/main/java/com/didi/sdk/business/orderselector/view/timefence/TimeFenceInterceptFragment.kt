/*
 * Drives the disallowed page. TimeFenceInterceptViewModel's pageInfo reaches showPageInfo through
 * PageInfoObserver, which fills the title and the advantage adapter. A back-press callback is held
 * for as long as the view lives, and the slide-in is posted until after layout. animPageOut fades
 * the whole view and passes the end of the fade to PageOutAnimatorListener.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo

/**
 * The page shown while taking orders is disallowed (arguments["disallowInfo"]): it slides in,
 * lists the advantages, and leaves when the fence opens.
 */
class TimeFenceInterceptFragment : Fragment() {

    /**
     * Created with the fragment, so a re-created view gets the same adapter again.
     */
    private val adapter = AdvantageListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_time_fence_intercept, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ListView>(R.id.advantageList).adapter = adapter
        val viewModel = ViewModelProvider(this).get(TimeFenceInterceptViewModel::class.java)
        viewModel.pageInfo.observe(viewLifecycleOwner, PageInfoObserver(this))
        viewModel.setupWith(this)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, TimeFenceBackPressedCallback(this, true))
        // Posted so that the view has been measured by then; animOnPageIn reads its height.
        view.post(PageInRunnable(this))
    }

    fun showPageInfo(info: OrderSelectorDisableInfo) {
        requireView().findViewById<TextView>(R.id.fenceTitle).text = info.headerInfo?.title
        adapter.setData(info.advantageInfo?.items)
    }

    fun animOnPageIn() {
        val content = requireView().findViewById<View>(R.id.contentView)
        // The content starts one full view height lower, so a 1200 px view starts at 1200 and
        // slides to 0 in 300 ms.
        content.translationY = requireView().height.toFloat()
        content.animate().translationY(0f).setDuration(ANIM_MS).setListener(PageInAnimatorListener(this)).start()
    }

    fun animPageOut() {
        // Does nothing if the view no longer exists.
        view?.animate()?.alpha(0f)?.setDuration(ANIM_MS)?.setListener(PageOutAnimatorListener(this))?.start()
    }

    companion object {
        private const val ANIM_MS = 300L
    }
}
