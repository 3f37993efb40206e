/*
 * Single shared store that writes the driver's country, city, county and city type into the
 * private city_id preferences of the app context; each save writes all six values together.
 */
package com.didi.sdk.foundation.location

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService

/**
 * The driver's current city, kept in the "city_id" preferences.
 */
class CityIdStore private constructor() {

    fun save(countryCode: String?, cityId: String, cityName: String?, countyId: String?, countyName: String?, cityType: Int) {
        // A null string removes its key instead of storing null. apply() updates memory at once
        // and writes to disk in the background.
        ContextProviderService.getInstance().appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString("country_code", countryCode)
            .putString("city_id", cityId)
            .putString("city_name", cityName)
            .putString("county_id", countyId)
            .putString("county_name", countyName)
            .putInt("city_type", cityType)
            .apply()
    }

    companion object {
        private const val PREFS = "city_id"
        private val INSTANCE = CityIdStore()

        @JvmStatic
        fun getInstance(): CityIdStore = INSTANCE
    }
}
