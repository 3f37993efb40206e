/*
 * Converts map SDK route elements into RoutePoint values, one per element, in the same order.
 */
package com.didi.common.map.adapter.didiadapter.hundredtenkdqhapn;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.RoutePoint;
import com.didi.map.outer.model.MapElement;

import java.util.ArrayList;
import java.util.List;

final class RouteElements {

    /**
     * Each SDK element becomes a RoutePoint with the same coordinate and index.
     */
    static List<RoutePoint> toRoutePoints(List<MapElement> elements) {
        // An empty list gives an empty list; a null list or element point throws
        // NullPointerException.
        List<RoutePoint> points = new ArrayList<>();
        for (MapElement element : elements) {
            points.add(new RoutePoint(new LatLng(element.point.latitude, element.point.longitude), element.index));
        }
        return points;
    }
}
