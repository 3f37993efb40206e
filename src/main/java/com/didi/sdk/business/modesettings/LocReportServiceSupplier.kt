/*
 * Zero-argument supplier whose every call delegates straight to
 * LocationReportService.getInstance().
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.LocationReportService

object LocReportServiceSupplier : () -> LocationReportService {
    override fun invoke(): LocationReportService = LocationReportService.getInstance()
}
