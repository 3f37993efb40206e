/*
 * Observes the home item list: on the first emission it creates the adapter, stores it on the
 * fragment and attaches it to the list view, then passes every list to the adapter and shows an
 * alert if the presenter asks for one.
 */
package com.peltelin.driver.home.component.mainview

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.peltelin.driver.R
import com.peltelin.driver.util.AlertManager

internal class HomeListObserver(private val fragment: HomeFragment) : Observer<MutableList<HomeListAdapter.ItemData>> {
    override fun onChanged(list: MutableList<HomeListAdapter.ItemData>) {
        var adapter = fragment.homeAdapter
                // Created only once, so later emissions reuse the stored adapter instead of
                // replacing it on the RecyclerView.
                if (adapter == null) {
        adapter = HomeListAdapter()
        fragment.homeAdapter = adapter
        val recyclerView = fragment.requireView().findViewById<RecyclerView>(R.id.homeListView)
        recyclerView.adapter = adapter
    }

    adapter.refresh(list)

    if (fragment.homePresenter.needsAlert()) {
        AlertManager.getInstance().showAlert()
    }
    }
}
