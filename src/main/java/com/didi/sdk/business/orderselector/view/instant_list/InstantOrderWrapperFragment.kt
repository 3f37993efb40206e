/*
 * Hosts the instant order list as a child fragment in one container. When the page type turns
 * DISALLOW, it adds a TimeFenceInterceptFragment to the same container, carrying the disallow
 * info. Child fragments are found by tag, so re-creating the view does not add duplicates.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorPageType
import com.didi.sdk.business.orderselector.view.timefence.TimeFenceInterceptFragment

/**
 * The instant tab's page: the list, with the time-fence page over it while taking orders is
 * disallowed.
 */
class InstantOrderWrapperFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_instant_order_wrapper, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // commitNow adds the list synchronously, so the tag is already registered for any later
        // lookup.
        if (childFragmentManager.findFragmentByTag(TAG_LIST) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.orderWrapperContainer, InstantOrderListFragment(), TAG_LIST)
                .commitNow()
        }
        // ViewModelProvider(this) scopes the model to this wrapper fragment.
        val viewModel = ViewModelProvider(this).get(InstantOrderListViewModel::class.java)
        viewModel.pageTypeLiveData().observe(viewLifecycleOwner, Observer {
            // The tag check keeps repeated DISALLOW emissions from stacking more fence pages.
            if (it.type == OrderSelectorPageType.Type.DISALLOW && childFragmentManager.findFragmentByTag(TAG_FENCE) == null) {
                childFragmentManager.beginTransaction()
                    .add(R.id.orderWrapperContainer, TimeFenceInterceptFragment().apply {
                        arguments = Bundle().apply { putParcelable("disallowInfo", it.info) }
                    }, TAG_FENCE)
                    .commitAllowingStateLoss()
            }
        })
    }

    companion object {
        const val TAG_LIST = "instant_list"
        const val TAG_FENCE = "time_fence"
    }
}
