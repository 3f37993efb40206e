/*
 * Pairs a stop's index in the route with its place, and prints it for logs with the place's city
 * and coordinates when they are known.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

/**
 * A stop of a route (its position in the list) with its place.
 */
public class WayPointDataPair {
    public final int index;
    public final RpcPoi poi;

    public WayPointDataPair(int index, RpcPoi poi) {
        this.index = index;
        this.poi = poi;
    }

    @Override
    public String toString() {
        // Without base info only the index prints, e.g. wayPoint2.
        if (poi == null || poi.base_info == null) {
            return "wayPoint" + index;
        }
        return "wayPoint" + index + " " + poi.base_info.city_name + " " + poi.base_info.lat + "," + poi.base_info.lng;
    }
}
