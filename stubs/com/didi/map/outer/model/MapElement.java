// Stand-in for the DiDi map SDK's route element: a coordinate and its index on the route.
package com.didi.map.outer.model;

public class MapElement {
    public final LatLng point;
    public final int index;

    public MapElement(LatLng point, int index) {
        this.point = point;
        this.index = index;
    }
}
