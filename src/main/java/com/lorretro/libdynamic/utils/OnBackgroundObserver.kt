package com.lorretro.libdynamic.utils

import android.util.SparseArray

/**
 * Told by AppBackgroundMonitor when the app goes to the background or comes back to the
 * foreground.
 */
interface OnBackgroundObserver {
    /** stack: the class names of the live activities; background: the app has just left the screen. */
    fun onActivityChanged(stack: SparseArray<String>, background: Boolean)
}
