/*
 * Keeps the latest recommendation reply in one volatile static slot: save wraps the four values in
 * a new holder and replaces the old one, and get returns the last holder saved, or null before any
 * save.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/**
 * The last recommendation reply: its country and places.
 */
public final class RecSugCache {
    private static volatile RecSugCache last;

    public final int countryId;
    public final String countryCode;
    public final ArrayList<RpcPoi> recPoiList;
    public final ArrayList<RpcPoi> result;

    private RecSugCache(int countryId, String countryCode, ArrayList<RpcPoi> recPoiList, ArrayList<RpcPoi> result) {
        this.countryId = countryId;
        this.countryCode = countryCode;
        this.recPoiList = recPoiList;
        this.result = result;
    }

    /**
     * The lists are stored by reference, not copied.
     */
    public static void save(int countryId, String countryCode, ArrayList<RpcPoi> recPoiList, ArrayList<RpcPoi> result) {
        last = new RecSugCache(countryId, countryCode, recPoiList, result);
    }

    public static RecSugCache get() {
        return last;
    }
}
