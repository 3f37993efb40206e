/*
 * Runs the broadcast-order flow from a single instance. A pushed oid is pulled, the pulled order
 * fills the session and becomes the host's order, and a local broadcast then tells the app. Strive
 * results are posted to the main thread into the host's StriveResults, which the observer
 * registered at construction receives.
 */
package com.didi.sdk.business.broadorder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.broadorder.model.BroadOrder;
import com.didi.sdk.business.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.foundation.tools.AlertPlayer;

/**
 * The broadcast-order engine: pulls a pushed order, keeps it in the session and the host, tells
 * the app (ACTION_BROAD_ORDER) and hands strive results on (STRIVE_ACTION, serving).
 */
public final class BroadOrderManager {

    /** Local-broadcast action sent when a broadcast order arrives. */
    public static final String ACTION_BROAD_ORDER = "com.didi.sdk.business.broadorder.ACTION_BROAD_ORDER";

    /** Local-broadcast action sent when a strive result arrives. */
    public static final String STRIVE_ACTION = "com.didi.sdk.business.broadorder.STRIVE_ACTION";

    public final OrderSession session = new OrderSession();
    public final BroadOrderHost orderHost = new BroadOrderHost();

    private static final class Holder {
        static final BroadOrderManager INSTANCE = new BroadOrderManager();
    }

    public static BroadOrderManager getInstance() {
        return Holder.INSTANCE;
    }

    private BroadOrderManager() {
        // The processor and the strive-result observer are wired to this host once, when the
        // singleton is first created.
        new TopSpeedOrderProcessor(orderHost);
        orderHost.getStriveResults().observeForeverOnMain(new StriveResultObserver(this));
    }

    /** A new order was pushed: pulls it from the server. */
    public void onNewOrder(String oid) {
        new BroadOrderPuller(oid, new BroadOrderPullerListener(this)).pull();
    }

    /** A strive result was pushed for a broadcast order; each one is delivered on the main thread. */
    public void onStriveResult(BroadOrderStriveResult result) {
        // LiveData.setValue must run on the main thread, so results arriving on other threads are
        // posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> orderHost.getStriveResults().setValue(result));
    }

    void handleOrder(BroadOrder order) {
        LogService.getInstance().info("BroadOrderManager -> handleOrder: " + order.getOid());
        // The session is filled and initialised before the host gets the order and before the
        // broadcast, so receivers of ACTION_BROAD_ORDER find both ready.
        session.rawData = order.mRawData;
        session.strategy = order.mPullType;
        new OrderSessionInitializer(session).run();
        orderHost.setOrder(order);
        Context context = ContextProviderService.getInstance().getAppContext();
        // Without an app context the order is still kept, but no broadcast is sent.
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_BROAD_ORDER));
        }
    }

    public void playSound(BroadOrder order, int rawRes) {
        // A null order is allowed and only logs a null oid.
        LogService.getInstance().info("BroadOrderManager -> playSound: " + (order != null ? order.getOid() : null));
        AlertPlayer.getInstance().play(rawRes);
    }
}
