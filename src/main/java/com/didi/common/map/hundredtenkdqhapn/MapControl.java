/*
 * Declares the map-control operations a map implementation provides on top of MapBase: layers and
 * style, camera and zoom, size and offset, tagged overlay listeners, markers and projection
 * queries. Callers must catch or rethrow MapNotExistApiException for every method except
 * addMarker.
 */
package com.didi.common.map.hundredtenkdqhapn;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;

import com.didi.common.map.Map;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.animation.Animation;
import com.didi.common.map.model.animation.MapAnimation;
import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.MarkerOptions;
import com.didi.common.map.model.OverlayTag;
import com.didi.common.map.model.ProjectionInfo;
import com.didi.common.map.model.throwable.MapNotExistApiException;

import java.util.List;

public interface MapControl extends MapBase {
    void setMapStyleName(String styleName) throws MapNotExistApiException;

    void setMapType(int mapType) throws MapNotExistApiException;

    void setLabelsEnabled(boolean enabled) throws MapNotExistApiException;

    void setTrafficEnabled(boolean enabled) throws MapNotExistApiException;

    void setCompassEnabled(boolean enable) throws MapNotExistApiException;

    void setScaleControlsEnabled(boolean enable) throws MapNotExistApiException;

    boolean isCompassEnabled() throws MapNotExistApiException;

    boolean isTrafficEnabled() throws MapNotExistApiException;

    boolean isLabelsEnabled() throws MapNotExistApiException;

    void setRotateEnabled(boolean enable) throws MapNotExistApiException;

    void setMaxZoom(float zoom) throws MapNotExistApiException;

    /**
     * Takes minZoom and maxZoom together as floats, while setMaxZoom above takes only one value.
     */
    void setZoomRange(float minZoom, float maxZoom) throws MapNotExistApiException;

    void setCenter(LatLng latLng) throws MapNotExistApiException;

    /**
     * This is the only method here that also takes an android Context.
     */
    void setLocationIcon(Context context, BitmapDescriptor drawable) throws MapNotExistApiException;

    void setMapSize(int width, int height) throws MapNotExistApiException;

    /**
     * Returns a list of LatLng points; the declaration fixes neither how many there are nor their
     * order.
     */
    List<LatLng> getBounds() throws MapNotExistApiException;

    void setZoom(float zoom) throws MapNotExistApiException;

    void setMapCenter(PointF latLng) throws MapNotExistApiException;

    void setMapOffset(PointF offset) throws MapNotExistApiException;

    void setScrollBy(float offx, float offy) throws MapNotExistApiException;

    /**
     * This is overloaded with the MapAnimation version below, and Java picks the overload from the
     * argument's static type.
     */
    void animate(Animation animation) throws MapNotExistApiException;

    void animate(MapAnimation animation) throws MapNotExistApiException;

    void moveCamera(CameraUpdate update) throws MapNotExistApiException;

    /**
     * Each of these listener setters pairs a listener with an OverlayTag, and getMarkerOverlay and
     * getPolygonOverlay take an OverlayTag and return the same listener types.
     */
    void setInfoWindowAdapter(Map.InfoWindowAdapter infoWindowAdapter, OverlayTag overlayTag) throws MapNotExistApiException;

    void setMarkerListener(Map.MarkerOverlay markerListener, OverlayTag overlayTag) throws MapNotExistApiException;

    void setPolygonListener(Map.PolygonOverlay polygonListener, OverlayTag overlayTag) throws MapNotExistApiException;

    void setPolylineListener(Map.PolylineOverlay polylineListener, OverlayTag overlayTag) throws MapNotExistApiException;

    void setCircleListener(Map.CircleOverlay circleListener, OverlayTag overlayTag) throws MapNotExistApiException;

    /**
     * Returns the same PointF type that setMapOffset accepts.
     */
    PointF getMapOffset() throws MapNotExistApiException;

    Map.MarkerOverlay getMarkerOverlay(OverlayTag overlayTag) throws MapNotExistApiException;

    Map.PolygonOverlay getPolygonOverlay(OverlayTag overlayTag) throws MapNotExistApiException;

    /**
     * Declares no exception, unlike every other method in this interface.
     */
    void addMarker(MarkerOptions options, BitmapDescriptor customMarkerView);

    void setStyleName(String styleName) throws MapNotExistApiException;

    Rect getVisibleRect() throws MapNotExistApiException;

    ProjectionInfo getProjectionInfo() throws MapNotExistApiException;

    void setLanguage(String language) throws MapNotExistApiException;

    void setRotation(int rotation) throws MapNotExistApiException;

    void setScaleBarEnabled(boolean enable) throws MapNotExistApiException;

    void setBuildingsEnabled(boolean enable) throws MapNotExistApiException;

    boolean isBuildingsEnabled() throws MapNotExistApiException;

    void clear() throws MapNotExistApiException;
}
