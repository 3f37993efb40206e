package com.didi.hawaii.mapsdkv2.adapter;

import android.util.Pair;

import com.didi.hawaii.mapsdkv2.core.GLMarker;
import com.didi.map.outer.map.MapEventSource;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;

/**
 * Adapts core GLMarker position callbacks to the outer OnMarkerPositionListener.
 */
class MarkerLatLngListener implements GLMarker.OnPositionChangeListener {
    /**
     * Forwards a position change to the listener, together with the first
     * element of the stored pair.
     *
     * @param marker The marker whose position changed.
     * @param latLng The new latitude/longitude.
     * @return always {@code true}
     */
    @Override
    public boolean onPositionChanged(GLMarker marker, LatLng latLng) {
        // Reports the Marker held in the pair, not the GLMarker argument; because Pair is raw, a
        // first element that is not a Marker throws ClassCastException here.
        listener.onPositionChanged((Marker) markerPair.first, latLng);
        return true;
    }

    MarkerLatLngListener(MapHost outer, MapEventSource.OnMarkerPositionListener listener, Pair markerPair) {
        this.outer = outer;
        this.listener = listener;
        this.markerPair = markerPair;
    }

    final MapEventSource.OnMarkerPositionListener listener;
    final Pair markerPair;
    final MapHost outer;
}
