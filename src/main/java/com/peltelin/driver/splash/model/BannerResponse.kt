/*
 * Names the popup-banner model used by the splash request.
 */
package com.peltelin.driver.splash.model

import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * The answer of the popup-banner request: a JSON list of Data, one per popup page.
 */
class BannerResponse {

    /**
     * Adds no fields; all of its content comes from PopupBannerItem.Data.
     */
    class Data : PopupBannerItem.Data()
}
