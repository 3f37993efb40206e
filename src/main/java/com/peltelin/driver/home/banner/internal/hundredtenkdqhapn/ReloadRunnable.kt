/*
 * Reloads the fragment held by a popup image click listener when run, reading that fragment at run
 * time.
 */
package com.peltelin.driver.home.banner.internal.hundredtenkdqhapn

import com.peltelin.driver.home.banner.internal.fragment.PopupImageClickListener

internal class ReloadRunnable(private val listener: PopupImageClickListener) : Runnable {
    override fun run() {
        listener.fragment.reload()
    }
}
