/*
 * Swaps the adapter's backing list for the new one, then replays a precomputed DiffUtil result
 * through the adapter's update callback.
 */
package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.DiffUtil

internal class ApplyDiffResultAction(private val adapter: HomeListAdapter, private val list: MutableList<HomeListAdapter.ItemData>, private val diffResult: DiffUtil.DiffResult) : () -> Unit {
    override fun invoke() {
        applyDiffResult()
    }

    internal fun applyDiffResult() {
        // Must come before the dispatch, because rows notified as changed or inserted are bound
        // from mList and must find the new items there.
        adapter.mList = list
        diffResult.dispatchUpdatesTo(adapter.mUpdateCallback)
    }
}
