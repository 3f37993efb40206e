package com.peltelin.driver.home.banner.internal.hundredtenkdqhapn

internal class RetryRunnable(private val baseFragment: FragmentHolder) : Runnable {
    override fun run() {
        // The fragment is taken from the holder when run, so it reloads whatever fragment the
        // holder holds then.
        baseFragment.fragment.reload()
    }
}
