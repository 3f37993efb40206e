/*
 * Exposes the holder's ZoomConverter as the engine's RouteOverlay.ScaleConverter, the reverse
 * direction of ZoomConverterAdapter, fetching the converter from the holder on every convert call.
 */
package com.didi.common.map.adapter.didiadapter.hundredtenkdqhapn;

import com.didi.common.map.model.RouteOverlayHolder;
import com.didi.map.outer.model.RouteOverlay;

final class ScaleConverterAdapter implements RouteOverlay.ScaleConverter {

    final RouteOverlayHolder holder;

    ScaleConverterAdapter(RouteOverlayHolder holder) {
        this.holder = holder;
    }

    @Override
    public int convert(double v) {
        return holder.getZoomConverter().convert(v);
    }
}
