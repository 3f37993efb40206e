/*
 * Built directly by the push listeners, or by Gson from a pull reply's strive_result, holding the
 * oid, result code and strive type.
 */
package com.didi.sdk.business.broadorder.model;

import com.google.gson.annotations.SerializedName;

/**
 * The outcome of a strive (grab) on a broadcast order.
 */
public class BroadOrderStriveResult {

    @SerializedName("oid")
    String orderID;

    /**
     * Gson reads result by the enum constant's name, such as SUCCESS; an unknown name gives null.
     */
    @SerializedName("result")
    StriveOrderResultCode resultCode;

    /** BroadOrderConfig.StriveType. */
    @SerializedName("strive_type")
    public int striveType;

    public BroadOrderStriveResult(String orderID, StriveOrderResultCode resultCode, int striveType) {
        this.orderID = orderID;
        this.resultCode = resultCode;
        this.striveType = striveType;
    }

    public StriveOrderResultCode getStriveOrderResultCode() {
        return resultCode;
    }

    public String getOrderID() {
        return orderID;
    }
}
