/*
 * Keeps the current broadcast order and one strive-result stream for the manager. setOrder
 * replaces the order and onOrderFinished clears it to null.
 */
package com.didi.sdk.business.broadorder;

import com.didi.sdk.business.broadorder.model.BroadOrder;

/**
 * The manager's order host: the order handled last, until it is finished.
 */
public final class BroadOrderHost implements OrderHost {

    private final StriveResults striveResults = new StriveResults();
    /**
     * Volatile, so a set or clear on one thread is seen by readers on another.
     */
    private volatile BroadOrder order;

    @Override
    public StriveResults getStriveResults() {
        return striveResults;
    }

    @Override
    public BroadOrder getOrder() {
        return order;
    }

    void setOrder(BroadOrder order) {
        this.order = order;
    }

    @Override
    public void onOrderFinished() {
        order = null;
    }
}
