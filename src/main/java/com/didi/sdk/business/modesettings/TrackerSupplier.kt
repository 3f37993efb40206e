/*
 * Supplies TrackService.getInstance() on each call, with nothing held between calls.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.TrackService

object TrackerSupplier : () -> TrackService {
    override fun invoke() = TrackService.getInstance()
}
