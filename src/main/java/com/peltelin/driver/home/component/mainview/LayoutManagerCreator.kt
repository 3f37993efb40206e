/*
 * Function object that builds a vertical, non-reversed linear layout manager from the fragment's
 * context; each invocation returns a new instance.
 */
package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.LinearLayoutManager
import com.didi.sdk.tools.widgets.recyclerview.KfLinearLayoutManager

internal class LayoutManagerCreator(private val fragment: HomeFragment) : () -> KfLinearLayoutManager {
    override fun invoke(): KfLinearLayoutManager = createLayoutManager()

    // Vertical orientation, not reversed
    internal fun createLayoutManager(): KfLinearLayoutManager = KfLinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false)
}
