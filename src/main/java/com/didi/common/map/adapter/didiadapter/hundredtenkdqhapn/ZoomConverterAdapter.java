/*
 * Wraps an engine RouteOverlay.ScaleConverter as a RouteOverlayHolder.ZoomConverter, so the common
 * route calculator receives it from RouteOverlayAdapter.getPixelPoints. convert passes the value
 * through and returns the engine's result unchanged.
 */
package com.didi.common.map.adapter.didiadapter.hundredtenkdqhapn;

import com.didi.common.map.model.RouteOverlayHolder;
import com.didi.map.outer.model.RouteOverlay;

class ZoomConverterAdapter implements RouteOverlayHolder.ZoomConverter {

    final RouteOverlayAdapter adapter;
    final RouteOverlay.ScaleConverter scaleConverter;

    ZoomConverterAdapter(RouteOverlayAdapter adapter, RouteOverlay.ScaleConverter scaleConverter) {
        this.adapter = adapter;
        this.scaleConverter = scaleConverter;
    }

    @Override
    public int convert(double v) {
        return this.scaleConverter.convert(v);
    }
}
