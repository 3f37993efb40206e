/*
 * Callbacks the destination presenter uses to close the notice dialog and to show a picked place.
 */
package com.didi.sdk.business.modesettings.dest

import com.didi.sdk.business.api.MapServiceProvider

/**
 * The destination-mode page as its presenter and dialogs see it.
 */
interface DestView {
    fun dismissDialog()

    fun updateUI(poi: MapServiceProvider.Poi)
}
