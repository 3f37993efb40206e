/*
 * Cancels, with interruption, the Future that NetManager.send returns; the worker's interrupt
 * checks then skip any delivery they have not yet passed.
 */
package com.didi.sdk.foundation.net;

import java.util.concurrent.Future;

/**
 * Cancels requests by the handle that NetEngine.send returned.
 */
public final class RequestManager {

    private static final class Holder {
        static final RequestManager INSTANCE = new RequestManager();
    }

    public static RequestManager getInstance() {
        return Holder.INSTANCE;
    }

    private RequestManager() {
    }

    /** A null or foreign handle is ignored. */
    public void cancel(Object request) {
        // cancel(true) interrupts the worker thread; a request that has already finished is not
        // affected.
        if (request instanceof Future) {
            ((Future<?>) request).cancel(true);
        }
    }
}
