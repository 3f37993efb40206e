/*
 * Lets a RouteOverlayHolder's route calculator serve the engine's RouteOverlay.RouteCalculator
 * interface. Scale requests pass straight through. Pixel-point requests first convert engine map
 * elements to RoutePoints, then hand them to the holder's calculator along with a
 * ZoomConverterAdapter wrapping the engine's scale converter.
 */
package com.didi.common.map.adapter.didiadapter.hundredtenkdqhapn;

import com.didi.common.map.model.RouteOverlayHolder;
import com.didi.common.map.model.RoutePoint;
import com.didi.map.outer.model.MapElement;
import com.didi.map.outer.model.RouteOverlay;

import java.util.List;

final class RouteOverlayAdapter implements RouteOverlay.RouteCalculator {

    final RouteOverlayHolder holder;

    RouteOverlayAdapter(RouteOverlayHolder holder) {
        this.holder = holder;
    }

    @Override
    public float[] getScales(int lineWidth) {
        return holder.getRouteCalculator().getScales(lineWidth);
    }

    @Override
    public int[] getPixelPoints(List<MapElement> mapElements, float[] scales, int zoom,
                                int mapHeight, RouteOverlay.ScaleConverter sc) {
        List<RoutePoint> routePoints = RouteElements.toRoutePoints(mapElements);
        return holder.getRouteCalculator().getPixelPoints(
                routePoints, scales, zoom, mapHeight, new ZoomConverterAdapter(this, sc));
    }
}
