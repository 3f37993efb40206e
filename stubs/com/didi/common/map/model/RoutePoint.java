// Stand-in for the vendor-neutral map SDK's route point: a coordinate and its index on the route.
package com.didi.common.map.model;

public class RoutePoint {
    public final LatLng point;
    public final int index;

    public RoutePoint(LatLng point, int index) {
        this.point = point;
        this.index = index;
    }
}
