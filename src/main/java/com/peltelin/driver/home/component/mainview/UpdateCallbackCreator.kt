/*
 * Builds the adapter's update callback by wrapping its notify calls in a
 * BatchingListUpdateCallback, which merges consecutive operations of the same kind into single
 * notifications.
 */
package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.BatchingListUpdateCallback

internal class UpdateCallbackCreator(private val adapter: HomeListAdapter) : () -> BatchingListUpdateCallback {
    override fun invoke(): BatchingListUpdateCallback = createUpdateCallback()

    internal fun createUpdateCallback(): BatchingListUpdateCallback = BatchingListUpdateCallback(
        AdapterListUpdateCallback(
            adapter
        )
    )
}
