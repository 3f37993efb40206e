/*
 * Receives GPS fixes from the system LocationManager and fans them out. startLocation replaces any
 * earlier request with one delivered on the main looper. Each fix is stored as the last location
 * and then passed to every listener. getToggleState asks whether location is enabled.
 * ensureEnabled either runs a block at once or opens the settings screen and waits for the
 * location mode to change. All system calls use the application context from
 * ContextProviderService, so that context must be set first.
 */
package com.didi.sdk.business.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.location.LocationManagerCompat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wraps the system LocationManager: keeps the last fix, hands each new one to the listeners and
 * reports the location switch.
 */
public final class LocationService {

    public interface LocationListener {

        void onLocationChanged(Location location);
    }

    /** A position in degrees. */
    public static final class LatLng {
        public final double lat;
        public final double lng;

        LatLng(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }
    }

    private static final int TOGGLE_OFF = 0;
    private static final int TOGGLE_ON = 1;

    /**
     * Copy-on-write lets listeners be added or removed during a dispatch; the running loop keeps
     * its snapshot.
     */
    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * One fixed listener object, so the removeUpdates call in startLocation can find and remove
     * the previous request.
     */
    private final android.location.LocationListener systemListener = this::onLocationChanged;
    /**
     * Volatile so readers on other threads see the latest fix; it stays null until the first fix
     * arrives.
     */
    private volatile Location location;
    /**
     * Written only after requestLocationUpdates returns, so a request that throws leaves the old
     * value.
     */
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
        // Removing first means a second call changes the interval instead of adding a parallel
        // request.
        manager.removeUpdates(systemListener);
        // A minimum distance of 0 means updates are driven by time alone; the main looper puts
        // every callback, and so every listener call, on the main thread.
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

    /** The last fix as a position, null before the first one. */
    public LatLng lastLatLng() {
        // Reads the volatile field once, so the null check and both coordinates come from the same
        // fix.
        Location last = location;
        return last == null ? null : new LatLng(last.getLatitude(), last.getLongitude());
    }

    public LatLng getLastLocation() {
        return lastLatLng();
    }

    /** The system location switch: 1 on, 0 off. */
    public int getToggleState() {
        Context context = ContextProviderService.getInstance().getAppContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // LocationManagerCompat covers API levels where LocationManager has no isLocationEnabled.
        return LocationManagerCompat.isLocationEnabled(manager) ? TOGGLE_ON : TOGGLE_OFF;
    }

    /**
     * Runs the block now when the location switch is on. Otherwise opens the location settings
     * from the activity (when there is one) and runs the block once the switch is turned on.
     */
    public void ensureEnabled(Activity activity, final Runnable block) {
        if (getToggleState() == TOGGLE_ON) {
            block.run();
            return;
        }
        final Context context = ContextProviderService.getInstance().getAppContext();
        // The receiver is registered on the application context, so it outlives the activity; it
        // stays registered until a mode change finds location on.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // A mode change that leaves location off is ignored, and the receiver keeps
                // waiting.
                if (getToggleState() == TOGGLE_ON) {
                    // Unregisters before running the block, so a later mode change cannot run the
                    // block again.
                    context.unregisterReceiver(this);
                    block.run();
                }
            }
        };
        IntentFilter filter = new IntentFilter(LocationManager.MODE_CHANGED_ACTION);
        // From API 33 the exported flag must be given; RECEIVER_NOT_EXPORTED still receives system
        // broadcasts such as this one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        // With a null activity the receiver is still registered, so the block runs if location is
        // turned on some other way.
        if (activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    private void onLocationChanged(Location newLocation) {
        // Stored before the listeners are notified, so a listener that calls getLocation sees the
        // new fix.
        location = newLocation;
        for (LocationListener listener : listeners) {
            listener.onLocationChanged(newLocation);
        }
    }
}
