/*
 * Holds a suspending block that yields a view, so the block runs only when invoke is called.
 */
package com.didi.casper.core.render

import android.view.View

internal class RenderViewExLambda(
    private val renderBlock: suspend () -> View?
) {
    suspend fun invoke(): View? {
        return renderBlock()
    }
}
