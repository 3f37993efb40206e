/*
 * Implemented by BroadOrderHost, whose onOrderFinished clears the held order to null.
 */
package com.didi.sdk.business.broadorder;

import com.didi.sdk.business.broadorder.model.BroadOrder;

/**
 * Holds the broadcast order on screen and the strive results that arrive for it.
 */
public interface OrderHost {

    StriveResults getStriveResults();

    BroadOrder getOrder();

    void onOrderFinished();
}
