package com.peltelin.driver.home.banner.internal.hundredtenkdqhapn

internal class ReloadRunnable(private val baseFragment: ImageClickListener) : Runnable {
    override fun run() {
        // The fragment is read from the listener when run, not when constructed.
        baseFragment.fragment.reload()
    }
}
