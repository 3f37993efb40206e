package com.didi.sdk.business.broadorder.model;

/**
 * The header tag of an order row: the image it shows.
 */
public class BroadOrderMarkInfo {
    public String markImageUrl;
}
