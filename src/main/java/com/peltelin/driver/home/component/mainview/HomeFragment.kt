/*
 * Ties the home list to a HomePresenter that outlives the view. onViewCreated observes the
 * presenter's list and network state with the view's lifecycle, registers for the broad-order
 * action, asks for location permission and starts the presenter. onDestroyView unregisters the
 * receiver and stops the presenter.
 */
package com.peltelin.driver.home.component.mainview

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.PermissionService
import com.didi.sdk.business.broadorder.BroadOrderManager
import com.didi.sdk.foundation.permission.model.LocationHomePermission
import com.peltelin.driver.R

/**
 * The home page: the list of header, message and empty cards, or the network error.
 */
class HomeFragment : Fragment() {

    val homePresenter = HomePresenter()
    var homeAdapter: HomeListAdapter? = null
    private val receiver = HomeFragmentReceiver(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.homeListView).layoutManager = LayoutManagerCreator(this).invoke()
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view does not end up with two.
        homePresenter.listData.observe(viewLifecycleOwner, HomeListObserver(this))
        homePresenter.netErrorData.observe(viewLifecycleOwner, NetErrorObserver(this))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter(BroadOrderManager.ACTION_BROAD_ORDER))
        PermissionService.getInstance()
            .checkPermission(requireContext(), LocationHomePermission(), LocationPermissionCallback())
        homePresenter.start()
    }

    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        // Pairs with start in onViewCreated, so a view rebuilt from the back stack observes
        // messages only once.
        homePresenter.stop()
        homeAdapter = null
        super.onDestroyView()
    }
}
