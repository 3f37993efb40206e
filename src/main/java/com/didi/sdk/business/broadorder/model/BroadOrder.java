/*
 * Gson maps the pull reply's data object onto the serialized fields. mRawData is transient, so
 * both Gson and Java serialization skip it.
 */
package com.didi.sdk.business.broadorder.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A broadcast order as the order pull returns it.
 */
public class BroadOrder implements Serializable {

    @SerializedName("oid")
    public String mOid;

    @SerializedName("pull_type")
    public int mPullType;

    /** Text read out when the order is shown. */
    @SerializedName("play_txt")
    public String mPlayTxt;

    /**
     * Compared with HhOrderHelper.DISPATCH_ORDER_SELECTOR; when absent from the JSON it stays 0.
     */
    @SerializedName("dispatch_type")
    public int dispatchType;

    /** The order's JSON as pulled, parsed into the order session. */
    public transient String mRawData;

    public String getOid() {
        return mOid;
    }
}
