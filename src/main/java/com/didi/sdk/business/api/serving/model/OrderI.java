/*
 * Holds the order id, which OrderServingService fills in when the reply omits it.
 */
package com.didi.sdk.business.api.serving.model;

/**
 * Detail of an order in service.
 */
public class OrderI {

    public String oid;
}
