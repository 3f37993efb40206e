/*
 * Holds the order view that IM code reads: a status and a business id.
 */
package com.didi.sdk.business.api;

/**
 * IM contracts.
 */
public interface IMServiceProvider {

    /** The IM view of an order. */
    interface ImOrder {

        int getStatus();

        int getBusinessId();
    }
}
