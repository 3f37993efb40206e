/*
 * A lazily created single instance with no state or methods of its own; every getInstance call
 * returns that same object.
 */
package com.didi.sdk.business.api;

/**
 * Facade of the location upload.
 */
public final class LocationReportService {

    private static final class Holder {
        static final LocationReportService INSTANCE = new LocationReportService();
    }

    public static LocationReportService getInstance() {
        return Holder.INSTANCE;
    }

    private LocationReportService() {
    }
}
