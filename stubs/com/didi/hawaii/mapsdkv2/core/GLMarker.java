// Stand-in for the map renderer's GL marker; the renderer is a host that is not rebuilt.
package com.didi.hawaii.mapsdkv2.core;

import com.didi.map.outer.model.LatLng;

public class GLMarker {
    public interface OnPositionChangeListener {
        boolean onPositionChanged(GLMarker marker, LatLng latLng);
    }

    private OnPositionChangeListener listener;

    public void setOnPositionChangeListener(OnPositionChangeListener listener) {
        this.listener = listener;
    }

    /** Moves the marker and tells the listener. */
    public void setPosition(LatLng latLng) {
        if (listener != null) {
            listener.onPositionChanged(this, latLng);
        }
    }
}
