// Stand-in for the vendor-neutral map SDK's map facade; only its nested listener types are used here.
package com.didi.common.map;

public class Map {
    public interface CameraListener {
        void onCameraMoveStarted();

        void onCameraMove();
    }

    public interface InfoWindowAdapter {
    }

    public interface MarkerOverlay {
    }

    public interface PolygonOverlay {
    }

    public interface PolylineOverlay {
    }

    public interface CircleOverlay {
    }
}
