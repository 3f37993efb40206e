/*
 * Declares the UI and gesture settings a map implementation exposes: gesture switches, zoom
 * limits, paddings, logo, controls, traffic, my-location and tilt. Unlike MapControl, it extends
 * nothing. setLogoLayoutParams and setMapType declare no exception, and every other method
 * declares MapNotExistApiException.
 */
package com.didi.common.map.hundredtenkdqhapn;

import android.widget.RelativeLayout;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapUiSettings {
	void setScrollGesturesEnabled(final boolean enabled) throws MapNotExistApiException;
	void setRotateGesturesEnabled(boolean rotateGestureEnabled) throws MapNotExistApiException;
	void setZoomGesturesEnabled(boolean zoomGesturesEnabled) throws MapNotExistApiException;
	boolean isZoomGesturesEnabled() throws MapNotExistApiException;
	void setCompassEnabled(boolean enable) throws MapNotExistApiException;
	/**
	 * These zoom levels are ints, while the zoom setters in MapControl take floats.
	 */
	void setMinZoomLevel(int minZL) throws MapNotExistApiException;
	void setZoomLevels(int minLevel, int maxLevel) throws MapNotExistApiException;
	/**
	 * The order here is top, left, bottom, right, then an animation time, whereas setViewPadding
	 * below takes left, top, right, bottom and a gravity, so the argument lists are not
	 * interchangeable.
	 */
	void setMapPadding(int topPadding, int leftPadding, int bottomPadding, int rightPadding, int animateTime) throws MapNotExistApiException;
	void setLogoLayoutParams(RelativeLayout.LayoutParams params);
	void setLogoEnabled(boolean enable) throws MapNotExistApiException;
	boolean isLogoEnabled() throws MapNotExistApiException;
	void setMyLocationButtonEnabled(boolean enable) throws MapNotExistApiException;
	void setZoomControlsEnabled(boolean enable) throws MapNotExistApiException;
	void setMapType(int maptype);
	void setTrafficEnabled(boolean enable) throws MapNotExistApiException;
	boolean isTrafficEnabled() throws MapNotExistApiException;
	void setMaxZoomLevel(int maxZL) throws MapNotExistApiException;
	void setViewPadding(int leftPadding, int topPadding, int rightPadding, int bottomPadding, int gravity) throws MapNotExistApiException;
	void setMyLocationEnabled(boolean enabled) throws MapNotExistApiException;
	boolean isMyLocationEnabled() throws MapNotExistApiException;
	void setScaleControlsEnabled(boolean enable) throws MapNotExistApiException;
	void setTiltEnabled(boolean enable) throws MapNotExistApiException;
	boolean isTiltEnabled() throws MapNotExistApiException;
	void setOverlookEnabled(boolean enable) throws MapNotExistApiException;
}
