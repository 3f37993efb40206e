package com.peltelin.driver.home.banner.internal.hundredtenkdqhapn

import com.peltelin.driver.home.banner.internal.fragment.PopupWebClickListener

internal class RetryRunnable(private val listener: PopupWebClickListener) : Runnable {
    override fun run() {
        // The fragment is taken from the listener when run, so it reloads whatever fragment the
        // listener holds then.
        listener.fragment.reload()
    }
}
