/*
 * Supplies location-layer hooks built on server data and config-center toggles. updateCityId sends
 * a reverse-geocode request, adding the last known coordinates only when the driver's access state
 * allows it. It stores a valid city in CityIdStore, then reports through the callback.
 * isLocationCacheEnable and getUpdateCityInterval read toggles from ConfigCenter, and the latter
 * turns minutes into milliseconds.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.business.api.ConfigCenter
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.sdk.foundation.location.model.NGeoReverseResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallbackAdapter

internal class LocationFlavor {

    companion object {
        @JvmStatic
        @SuppressWarnings("unused")
        fun updateCityId(callback: LocationServiceProvider.GetCityIdCallback) {

            /**
             * 向服务器获取城市id
             */
            val builder = NetRequest.Builder().url("dGeoReverse/index")

            //根据上次成功获取的经纬度来获取当前城市
            val accessState = DriverInfoService.getInstance().accessState
            // Without access, or without a last position, the request goes out with no lat and lng
            // parameters.
            if (accessState.isAccessible) {
                val lastLatLng = LocationService.getInstance().lastLatLng()
                if (lastLatLng != null) {
                    builder.addParam("lat", lastLatLng.lat)
                    builder.addParam("lng", lastLatLng.lng)
                }
            }

            NetManager.getInstance().sendRequest(
                builder.build(),
                object : NetRequestCallbackAdapter<NGeoReverseResponse?>() {
                    override fun onReceiveResponse(id: String?, data: NGeoReverseResponse?) {
                        // A response counts only when errno is 0 and cityId is non-empty and not
                        // "0"; anything else, including a null body, ends in onFail.
                        val geoReverseData = data?.takeIf { it.errno == 0 }?.data
                            ?.takeIf { it.cityId?.isNotEmpty() == true && it.cityId != "0" }
                        if (null == geoReverseData) {
                            callback.onFail()
                            return
                        }
                        //将服务器返回的城市cityInfo保持到本地
                        CityIdStore.getInstance()
                            .save(
                                null,
                                geoReverseData.cityId!!,
                                geoReverseData.cityName,
                                null,
                                null,
                                geoReverseData.cityType
                            )
                        // cityId was checked non-null by the filter above, so the !! cannot throw
                        // here.
                        callback.onSuccess(geoReverseData.cityId!!)
                    }

                    // Network errors also end in onFail.
                    override fun onReceiveError(id: String?, error: BaseNetResponse?) {
                        callback.onFail()
                    }
                })
        }

        @JvmStatic
        @SuppressWarnings("unused")
        fun isLocationCacheEnable(): Boolean {
            val toggle =
                ConfigCenter.getInstance().getToggle(LocationConstants.DRIVER_BIZ_CACHE_LOCATION_ENABLE_BY_LOCATION_ABILITY)
            // Returns only whether the cache toggle is allowed; no experiment parameter is read.
            return toggle.allow()
        }


        /**
         * 获取更新CityId的时间（毫秒）
         */
        @JvmStatic
        @SuppressWarnings("unused")
        fun getUpdateCityInterval(): Long {
            var timeInterval: Long
            val toggle = ConfigCenter.getInstance().getToggle(LocationConstants.DRIVER_UPDATE_CITY_ID_CONFIG)
            if (toggle.allow()) {
                val experiment = toggle?.experiment
                timeInterval = experiment?.getLong(
                    LocationConstants.PARAM_TIME_INTERVAL, 0L
                ) ?: 0
                // A missing experiment, or a zero or negative time_interval, falls back to the
                // default of 20 minutes.
                if (timeInterval <= 0) {
                    timeInterval = LocationConstants.DEFAULT_CITY_ID_UPDATE_INTERVAL
                }
            } else {
                timeInterval = LocationConstants.DEFAULT_CITY_ID_UPDATE_INTERVAL
            }
            // Minutes to milliseconds: the default 20 gives 20 * 60 * 1000 = 1,200,000 ms.
            return timeInterval * 60 * 1000
        }

    }

}
