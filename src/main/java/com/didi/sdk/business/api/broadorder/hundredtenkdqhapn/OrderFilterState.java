/*
 * Status and business id of an order; setters return the state for chaining, and four boolean
 * checks classify the status.
 */
package com.didi.sdk.business.api.broadorder.hundredtenkdqhapn;

public interface OrderFilterState {
    OrderFilterState setStatus(int status);

    int getStatus();

    boolean isPending();

    boolean isNew();

    boolean isConfirmed();

    boolean isClosed();

    OrderFilterState setBusinessId(int businessId);

    int getBusinessId();
}
