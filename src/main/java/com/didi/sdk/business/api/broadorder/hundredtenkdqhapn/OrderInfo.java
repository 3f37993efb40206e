/*
 * Read-only view of one order exposing identifiers, status, start and end points, numeric
 * attributes and boolean traits, with no setters, so each implementation decides where values come
 * from; it also declares one int constant.
 */
package com.didi.sdk.business.api.broadorder.hundredtenkdqhapn;

import com.didi.sdk.business.api.MapServiceProvider;

public interface OrderInfo {

    int CODE_TWO = 2;

    int getStatus();

    String getDriverId();

    String getOrderNo();

    String getPassengerId();

    boolean isVip();

    boolean isRoundTrip();

    int getServiceType();

    MapServiceProvider.Poi getStartPoi();

    int getDistance();

    boolean isShared();

    MapServiceProvider.Poi getEndPoi();

    boolean isExpress();

    int getCityId();

    boolean isScheduled();

    int getRank();

    boolean isUrgent();

    boolean isPooled();

    boolean isPaid();
}
