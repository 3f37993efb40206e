/*
 * Requests Casper card previews, passing a lambda that builds a fresh default request model.
 */
package com.lorretro.libdynamic.casper.init

import com.didi.casper.core.business.CACasperPreviewRequestModel
import com.didi.casper.core.business.CasperBusiness

internal suspend fun casperCardsPreviewDownload() {
    CasperBusiness.requestPreview { CACasperPreviewRequestModel() }
}
