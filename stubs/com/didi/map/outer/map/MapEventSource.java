// Stand-in for the DiDi map SDK's event source; the renderer is a host that is not rebuilt, so moveCamera() stands for a user's camera move.
package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MapEventSource {
    public interface Listener {
        void onCameraMoveStarted();

        void onCameraMove();
    }

    public interface OnMarkerPositionListener {
        void onPositionChanged(Marker marker, LatLng latLng);
    }

    private final List<Listener> listeners = new ArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** What the renderer does when the user moves the camera. */
    public void moveCamera() {
        for (Listener listener : listeners) {
            listener.onCameraMoveStarted();
            listener.onCameraMove();
        }
    }
}
