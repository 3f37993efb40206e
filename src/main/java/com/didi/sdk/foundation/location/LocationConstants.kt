/*
 * Holds fixed values for the location layer: config-center toggle keys, the coordinate system of
 * location data and a default city-id refresh interval in minutes.
 */
package com.didi.sdk.foundation.location

import com.didi.sdk.foundation.protobuf.CoordinateType

/**
 * 定位中间层常量值定义
 */
internal class LocationConstants {

    companion object {
        // 配置项 key
        const val KEY_DRIVER_LOCATE_MODULE = "driver_key"
        const val FLP_ENABLE = true
        const val APP_ID = "gs"
        const val PARAM_TIME_INTERVAL = "time_interval"
        /**
         * Toggle key whose experiment parameter time_interval sets the city-id refresh minutes.
         */
        const val DRIVER_UPDATE_CITY_ID_CONFIG = "hh_driver_update_city_id_config"
        /**
         * Toggle key read by LocationFlavor.isLocationCacheEnable.
         */
        const val DRIVER_BIZ_CACHE_LOCATION_ENABLE_BY_LOCATION_ABILITY =
            "hh_driver_biz_cache_location_enable_by_location_ability"

        // 定位数据坐标系
        @JvmField
        val COORDINATE_TYPE = CoordinateType.GCJ_02

        //默认的城市ID更新间隔时间（分钟）
        const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20L
    }


}
