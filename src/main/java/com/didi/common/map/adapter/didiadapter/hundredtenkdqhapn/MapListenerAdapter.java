/*
 * Adapts the engine's MapEventSource.Listener to the common Map.CameraListener, passing
 * camera-move-started and camera-move events straight through to the listener given at
 * construction.
 */
package com.didi.common.map.adapter.didiadapter.hundredtenkdqhapn;

import com.didi.common.map.Map;
import com.didi.map.outer.map.MapEventSource;

final class MapListenerAdapter implements MapEventSource.Listener {

    final Map.CameraListener listener;

    MapListenerAdapter(Map.CameraListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCameraMoveStarted() {
        this.listener.onCameraMoveStarted();
    }

    @Override
    public void onCameraMove() {
        this.listener.onCameraMove();
    }
}
