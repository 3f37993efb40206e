// Stand-in for the DiDi map SDK's route overlay; the renderer is a host that is not rebuilt, so click() and draw() stand for its taps and draws.
package com.didi.map.outer.model;

import java.util.List;

public class RouteOverlay {
    public interface ClickListener {
        void onClick();
    }

    public interface ScaleConverter {
        int convert(double v);
    }

    public interface RouteCalculator {
        float[] getScales(int lineWidth);

        int[] getPixelPoints(List<MapElement> elements, float[] scales, int zoom, int mapHeight, ScaleConverter converter);
    }

    private ClickListener clickListener;
    private RouteCalculator routeCalculator;
    private ScaleConverter scaleConverter;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setRouteCalculator(RouteCalculator routeCalculator) {
        this.routeCalculator = routeCalculator;
    }

    public void setScaleConverter(ScaleConverter scaleConverter) {
        this.scaleConverter = scaleConverter;
    }

    /** What the renderer does when the route is tapped. */
    public void click() {
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    /** What the renderer does to draw the route: the pixel points of its elements. */
    public int[] draw(List<MapElement> elements, int lineWidth, int zoom, int mapHeight) {
        return routeCalculator.getPixelPoints(elements, routeCalculator.getScales(lineWidth), zoom, mapHeight, scaleConverter);
    }
}
