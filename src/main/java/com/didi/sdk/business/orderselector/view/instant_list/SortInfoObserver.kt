/*
 * Reacts to OrderSelectorSortInfo through two one-shot flags. showDialog rebuilds the fragment's
 * SortDialog with the current sort types and selection. sortTypeChanged updates the sort label and
 * syncs the dialog. Each flag is cleared on the shared object before acting, so a redelivered
 * value does not repeat the work.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View
import androidx.lifecycle.Observer
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.constants.OrderSelectorConstants
import com.didi.sdk.business.orderselector.model.OrderSelectorSortInfo
import com.didi.sdk.business.orderselector.view.widgets.dialog.SortDialog
import com.didi.sdk.tools.widgets.KfTextView

class SortInfoObserver(private val viewModel: InstantOrderListViewModel, private val fragment: InstantOrderListFragment) : Observer<OrderSelectorSortInfo> {
    override fun onChanged(sortInfo: OrderSelectorSortInfo) {
        onSortInfoChanged(sortInfo)
    }

    private fun onSortInfoChanged(sortInfo: OrderSelectorSortInfo) {
        if (sortInfo.showDialog) {
            sortInfo.showDialog = false

            // The older dialog is dismissed before it is replaced, so fragment.sortDialog holds
            // only one; the new dialog is built and stored here but not shown.
            fragment.sortDialog?.dismiss()

            val dialog = SortDialog(fragment)
            dialog.sortTypes = sortInfo.sortTypes
            // When no sort type is set, DEFAULT_ORDER_SORT_TYPE is preselected.
            dialog.setSelected(intArrayOf(sortInfo.sortType?.code ?: OrderSelectorConstants.DEFAULT_ORDER_SORT_TYPE))
            fragment.sortDialog = dialog

        }
        if (sortInfo.sortTypeChanged) {
            sortInfo.sortTypeChanged = false
            // A null sort type hides the label. Otherwise the label shows its text and any
            // existing dialog is synced to the new code.
            sortInfo.sortType?.also {
                fragment.requireView().findViewById<KfTextView>(R.id.sortTypeView).text = it.label
                fragment.requireView().findViewById<KfTextView>(R.id.sortTypeView).visibility = View.VISIBLE

                fragment.sortDialog?.setSelected(intArrayOf(it.code))
                fragment.sortDialog?.selectSortType(it.code)

            } ?: run {
                fragment.requireView().findViewById<KfTextView>(R.id.sortTypeView).visibility = View.GONE
            }
        }
    }

}
