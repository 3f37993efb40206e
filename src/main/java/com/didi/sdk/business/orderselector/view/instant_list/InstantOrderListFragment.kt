/*
 * Wires the instant list to a shared InstantOrderListViewModel. The view model is taken from the
 * parent fragment if there is one, else from the activity, and this fragment becomes its lifecycle
 * owner. The presenter, the adapter and all observers bind to that view model. Observers use the
 * view lifecycle, so they stop when the view is destroyed. The first auto refresh is scheduled
 * only when no list is held yet, so a recreated view reuses loaded data. When the view goes, the
 * presenter's request is cancelled and the sort dialog is closed.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.constants.OrderSelectorConstants
import com.didi.sdk.business.orderselector.view.widgets.KfSmartRefreshLayout
import com.didi.sdk.business.orderselector.view.widgets.dialog.LoadingDialog
import com.didi.sdk.business.orderselector.view.widgets.dialog.SortDialog

/**
 * The instant-order list page. Its view model is the host's (the tab's wrapper, else the activity),
 * so the wrapper sees its page type.
 */
class InstantOrderListFragment : Fragment() {

    var loadingDialog: LoadingDialog? = null
    var sortDialog: SortDialog? = null
    lateinit var viewModel: InstantOrderListViewModel
    lateinit var presenter: InstantOrderListPresenter
    lateinit var dialogListener: DialogServiceProvider.OnClickListener
    /**
     * Looks the view up when it runs, so nothing happens if the view has already gone.
     */
    val hideLoadingRunnable = Runnable { view?.findViewById<View>(R.id.listLoading)?.visibility = View.GONE }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_instant_order_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // parentFragment is null for a fragment added directly to an activity, so the elvis falls
        // back to the activity's store.
        viewModel = ViewModelProvider(parentFragment as ViewModelStoreOwner? ?: requireActivity()).get(InstantOrderListViewModel::class.java)
        viewModel.lifecycleOwner = this
        presenter = InstantOrderListPresenter(viewModel)
        dialogListener = DialogButtonListener(viewModel)
        val refreshLayout = view.findViewById<KfSmartRefreshLayout>(R.id.refreshLayout)
        // A footer tap loads more only while the refresh layout allows loading more.
        val adapter = InstantOrderListAdapter(viewModel) { if (refreshLayout.isEnableLoadMore) presenter.loadMore() }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(InstantOrderListScrollListener(adapter))
        // The refresh runs from a runnable posted to the view, not inside the listener call
        // itself.
        refreshLayout.setOnRefreshListener { view.post(FragmentRefreshRunnable(this)) }
        view.findViewById<View>(R.id.sortTypeView).setOnClickListener { viewModel.showSortDialog() }

        val owner = viewLifecycleOwner
        viewModel.refreshStateLiveData.observe(owner, RefreshStateObserver(this))
        viewModel.autoRefreshStateLiveData.observe(owner, AutoRefreshObserver(this))
        viewModel.sortInfoLiveData.observe(owner, SortInfoObserver(viewModel, this))
        viewModel.grabLoadingLiveData.observe(owner, GrabLoadingObserver(this))
        viewModel.pageLiveData().observe(owner, DialogInfoObserver(this))
        viewModel.interceptLiveData().observe(owner, OnlineStateObserver(this))
        viewModel.toastLiveData().observe(owner, ToastObserver)
        viewModel.listLiveData.observe(owner, Observer {
            adapter.setData(it)
            // Posted so the icon tasks queued by the binds of the new rows run after the list has
            // laid them out.
            recyclerView.post { adapter.onScrollIdle() }
        })
        viewModel.pageStateLiveData().observe(owner, Observer {
            view.findViewById<TextView>(R.id.pageStateView).run {
                // Visible only for type 2, but the text is rebuilt every time, e.g. seconds 5
                // gives the auto-refresh text followed by "5s".
                visibility = if (it.type == 2) View.VISIBLE else View.GONE
                text = "${OrderSelectorConstants.AUTO_REFRESH_DESC} ${it.seconds}s"
            }
        })
        viewModel.closeLiveData.observe(owner, Observer { activity?.finish() })
        // Registered with the view lifecycle, so the back callback is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(owner, BackPressedCallback(this, true))
        // A null list means nothing has loaded yet; a view model that already holds data skips the
        // scheduled refresh.
        if (viewModel.listLiveData.value == null) {
            viewModel.scheduleAutoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.pauseRefresh(false)
    }

    override fun onDestroyView() {
        // Stops the presenter's in-flight request before the view is torn down.
        presenter.cancel()
        sortDialog?.dismiss()
        sortDialog = null
        super.onDestroyView()
    }
}
