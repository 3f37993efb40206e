/*
 * Connects an outer Marker's position listener to its GLMarker through a MarkerLatLngListener.
 */
package com.didi.hawaii.mapsdkv2.adapter;

import android.util.Pair;

import com.didi.hawaii.mapsdkv2.core.GLMarker;
import com.didi.map.outer.map.MapEventSource;
import com.didi.map.outer.model.Marker;

/**
 * Hosts the GL map for the outer map API: outer listeners are told about their outer markers.
 */
public class MapHost {

    public void setOnMarkerPositionListener(Marker marker, GLMarker glMarker,
                                            MapEventSource.OnMarkerPositionListener listener) {
        // Builds a new listener per call, holding this host, the outer listener, and the outer and
        // GL markers as a Pair.
        glMarker.setOnPositionChangeListener(new MarkerLatLngListener(this, listener, new Pair<>(marker, glMarker)));
    }
}
