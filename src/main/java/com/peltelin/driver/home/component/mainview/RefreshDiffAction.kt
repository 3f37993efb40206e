/*
 * Diffs the adapter's current list against a new list, then posts an ApplyDiffResultAction to the
 * UI thread to swap the list and dispatch the changes.
 */
package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.DiffUtil

import com.didi.sdk.tools.utils.UiThreadUtil

internal class RefreshDiffAction(private val adapter: HomeListAdapter, private val list: MutableList<HomeListAdapter.ItemData>) : () -> Unit {
    override fun invoke() {
        calculateAndApplyDiff()
    }

    internal fun calculateAndApplyDiff() {
        val oldList = adapter.mList
        // Passing true enables move detection, which costs more to compute.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            HomeListAdapter.DiffCallback(oldList, list),
            true
        )
        // The old list stays on the adapter until this runs, so the adapter's list matches the
        // notifications it receives.
        UiThreadUtil.runOnUiThread(ApplyDiffResultAction(adapter, list, diffResult))
    }
}
