package com.didi.sdk.business.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wraps the system LocationManager: keeps the last fix and hands each new one to the listeners.
 */
public final class LocationService {

    public interface LocationListener {

        void onLocationChanged(Location location);
    }

    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();
    private final android.location.LocationListener systemListener = this::onLocationChanged;
    private volatile Location location;
    private long interval = -1;

    private static final class Holder {
        static final LocationService INSTANCE = new LocationService();
    }

    public static LocationService getInstance() {
        return Holder.INSTANCE;
    }

    private LocationService() {
    }

    /**
     * Starts (or restarts) GPS updates at the given interval in milliseconds.
     */
    @SuppressLint("MissingPermission")
    public void startLocation(long intervalMs) {
        Context context = ContextProviderService.getInstance().getAppContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(systemListener);
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, intervalMs, 0f, systemListener, Looper.getMainLooper());
        interval = intervalMs;
    }

    /** The interval of the running updates, -1 before startLocation. */
    public long getInterval() {
        return interval;
    }

    public void addListener(LocationListener listener) {
        listeners.add(listener);
    }

    public void removeListener(LocationListener listener) {
        listeners.remove(listener);
    }

    public Location getLocation() {
        return location;
    }

    private void onLocationChanged(Location newLocation) {
        location = newLocation;
        for (LocationListener listener : listeners) {
            listener.onLocationChanged(newLocation);
        }
    }
}
