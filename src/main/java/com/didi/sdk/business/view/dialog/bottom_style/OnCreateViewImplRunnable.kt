/*
 * Runnable wrapper: each run() calls the fragment's updateLayout().
 */
package com.didi.sdk.business.view.dialog.bottom_style

internal class OnCreateViewImplRunnable(private val fragment: KfDialogFragment) : Runnable {

    override fun run() {
        fragment.updateLayout()
    }

}
