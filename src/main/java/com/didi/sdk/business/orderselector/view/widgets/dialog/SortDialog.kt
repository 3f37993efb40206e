/*
 * Builds and shows the dialog in its field initializers, so the fragment must be attached when a
 * SortDialog is made. Rows map by index to sortTypes, and setSelected checks rows by sort code.
 */
package com.didi.sdk.business.orderselector.view.widgets.dialog

import android.app.Dialog
import android.widget.ArrayAdapter
import android.widget.ListView
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorSortInfo
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderListFragment

/**
 * The sort choices of the list, shown as soon as it is made; a tap asks the list for that sort.
 */
class SortDialog(private val fragment: InstantOrderListFragment) {

    private val adapter = ArrayAdapter<String>(fragment.requireContext(), android.R.layout.simple_list_item_single_choice)
    private val listView = ListView(fragment.requireContext()).apply {
        choiceMode = ListView.CHOICE_MODE_SINGLE
        adapter = this@SortDialog.adapter
        setOnItemClickListener { _, _, position, _ ->
            sortTypes?.getOrNull(position)?.let { fragment.viewModel.changeSort(it) }
        }
    }
    private val dialog = Dialog(fragment.requireContext()).apply {
        setTitle(R.string.order_selector_sort)
        setContentView(listView)
        // Shown during construction, so the first sortTypes assignment fills a dialog that is
        // already visible.
        show()
    }

    var sortTypes: List<OrderSelectorSortInfo.SortType>? = null
        set(value) {
            field = value
            // Clears and refills the labels in list order, so row i is sortTypes[i]; null leaves
            // the list empty.
            adapter.clear()
            adapter.addAll(value.orEmpty().map { it.label })
        }

    fun setSelected(codes: IntArray) {
        // Each row is checked only if its code is in codes; in single-choice mode just one row can
        // stay checked.
        sortTypes?.forEachIndexed { i, type -> listView.setItemChecked(i, type.code in codes) }
    }

    /** The list now uses this sort: it is checked and the dialog closes. */
    fun selectSortType(code: Int) {
        setSelected(intArrayOf(code))
        dismiss()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
