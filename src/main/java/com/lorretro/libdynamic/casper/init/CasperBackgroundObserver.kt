/*
 * Starts a Casper card preview download whenever an activity change is reported while the app is
 * in the foreground.
 */
package com.lorretro.libdynamic.casper.init

import android.util.SparseArray
import com.lorretro.libdynamic.utils.OnBackgroundObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class CasperBackgroundObserver : OnBackgroundObserver {
    override fun onActivityChanged(stack: SparseArray<String>, background: Boolean) {
        if (!background) {
            // GlobalScope ties this coroutine to no lifecycle, so each foreground report starts a
            // separate download.
            GlobalScope.launch(Dispatchers.Main) {
                casperCardsPreviewDownload()
            }
        }
    }
}
