/*
 * Gson fills markImageUrl from mark_image_url; when absent, it stays null.
 */
package com.didi.sdk.business.broadorder.model;

import com.google.gson.annotations.SerializedName;

/**
 * The mark shown on an order's header.
 */
public class BroadOrderMarkInfo {

    @SerializedName("mark_image_url")
    public String markImageUrl;
}
