/*
 * Response body whose data holds the city id, name and type; cityType stays 0 when the body leaves
 * it out.
 */
package com.didi.sdk.foundation.location.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * Answer of dGeoReverse: the city at the driver's position.
 */
class NGeoReverseResponse : BaseNetResponse() {

    var data: Data? = null

    class Data {
        var cityId: String? = null
        var cityName: String? = null
        var cityType: Int = 0
    }
}
