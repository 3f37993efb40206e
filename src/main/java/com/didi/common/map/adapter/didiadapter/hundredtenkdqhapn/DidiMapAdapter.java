package com.didi.common.map.adapter.didiadapter.hundredtenkdqhapn;

import com.didi.common.map.Map;
import com.didi.common.map.model.RouteOverlayHolder;
import com.didi.map.outer.map.MapEventSource;
import com.didi.map.outer.model.RouteOverlay;

/**
 * Hands vendor-neutral route and camera callbacks to the DiDi map SDK through the adapters of
 * this package.
 */
public final class DidiMapAdapter {

    public static void bindRouteOverlay(RouteOverlay overlay, RouteOverlayHolder holder) {
        overlay.setClickListener(new ClickListenerAdapter(holder));
        overlay.setRouteCalculator(new RouteOverlayAdapter(holder));
        overlay.setScaleConverter(new ScaleConverterAdapter(holder));
    }

    public static void addCameraListener(MapEventSource source, Map.CameraListener listener) {
        source.addListener(new MapListenerAdapter(listener));
    }
}
