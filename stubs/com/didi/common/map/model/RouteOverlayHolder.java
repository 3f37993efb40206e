// Stand-in for the vendor-neutral map SDK's route overlay: it holds the business's route callbacks.
package com.didi.common.map.model;

import java.util.List;

public class RouteOverlayHolder {
    public interface ClickListener {
        void onClick();
    }

    public interface ZoomConverter {
        int convert(double v);
    }

    public interface RouteCalculator {
        float[] getScales(int lineWidth);

        int[] getPixelPoints(List<RoutePoint> points, float[] scales, int zoom, int mapHeight, ZoomConverter converter);
    }

    private final ClickListener clickListener;
    private final RouteCalculator routeCalculator;
    private final ZoomConverter zoomConverter;

    public RouteOverlayHolder(ClickListener clickListener, RouteCalculator routeCalculator, ZoomConverter zoomConverter) {
        this.clickListener = clickListener;
        this.routeCalculator = routeCalculator;
        this.zoomConverter = zoomConverter;
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public RouteCalculator getRouteCalculator() {
        return routeCalculator;
    }

    public ZoomConverter getZoomConverter() {
        return zoomConverter;
    }
}
