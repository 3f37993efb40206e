/*
 * Haversine formula on a sphere of the mean earth radius in metres, with inputs in degrees
 * converted to radians.
 */
package com.didi.sdk.tools.utils

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Distances on the earth's surface.
 */
object DistanceUtils {

    private const val EARTH_RADIUS_METERS = 6371008.8

    /** Great-circle (haversine) distance in metres between two points given in degrees. */
    @JvmStatic
    fun calculateDistance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        // For one degree of latitude, a = sin²(0.5°) and the result is R·π/180, about 111,195 m.
        return 2 * EARTH_RADIUS_METERS * asin(sqrt(a))
    }
}
