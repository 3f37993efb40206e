/*
 * Watches the host's strive results from the moment it is built. A successful result for the
 * host's current order moves that order to serving. The processor also takes a TopSpeedInfo out of
 * an intent and removes it, so a later read of the same intent gets null.
 */
package com.didi.sdk.business.broadorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.broadorder.model.BroadOrder;
import com.didi.sdk.business.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.business.broadorder.model.StriveOrderResultCode;
import com.didi.sdk.business.broadorder.model.TopSpeedInfo;
import com.didi.sdk.foundation.tools.AlertPlayer;
import com.didi.sdk.foundation.tools.NotificationCleaner;

class TopSpeedOrderProcessor implements Observer<BroadOrderStriveResult> {

    public static final String EXTRA_TOP_SPEED = "topSpeed";

    private static final String TAG = "TopSpeedOrderProcessor";

    private final OrderHost orderHost;

    @Override
    public void onChanged(BroadOrderStriveResult result) {
        onStriveResult(result);
    }

    TopSpeedOrderProcessor(OrderHost orderHost) {
        this.orderHost = orderHost;
        // Registering in the constructor starts observation as soon as the processor exists, and
        // this is the only place it registers.
        orderHost.getStriveResults().observeForeverOnMain(this);
    }

    public void onStriveResult(BroadOrderStriveResult result){
        if (result == null || result.getStriveOrderResultCode() != StriveOrderResultCode.SUCCESS) {
            return;
        }
        BroadOrder order = orderHost.getOrder();
        // A result is dropped when no order is cached or when its id differs from the cached
        // order's mOid.
        if (order == null || !TextUtils.equals(order.mOid, result.getOrderID())) {
            LogService.getInstance().info(TAG, "onChanged cancelled. order is null or orderId mismatch. cached oid = " + (order != null ? order.getOid() : null) + ", resultOid = " + result.getOrderID());
            return;
        }
        // Orders from the hh order selector are never moved to serving here.
        if (HhOrderHelper.isHhOrderSelectorOrder(order)) {
            LogService.getInstance().info(TAG, "onChanged cancelled. isHhOrderSelectorOrder");
            return;
        }
        LogService.getInstance().info(TAG, "onChanged -> result.striveType = " + result.striveType + ", order.mPullType = " + order.mPullType);
        // Either condition is enough. For example, striveType 3 with mPullType 4 still proceeds,
        // while striveType 3 with mPullType 1 does not.
        if (result.striveType == BroadOrderConfig.StriveType.STRIVE_NORMAL || order.mPullType == 4) {
            processOrderToServing(order);
        }
    }

    /**
     * The alert is stopped and notifications are cleared before the order is marked serving, and
     * the host is told last.
     */
    void processOrderToServing(BroadOrder order) {
        LogService.getInstance().info(TAG, "processOrderToServing: " + order.getOid());
        AlertPlayer.getInstance().stop();
        NotificationCleaner.clear();
        HhOrderHelper.markServing(order);
        orderHost.onOrderFinished();
    }

    TopSpeedInfo extractTopSpeedInfo(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }
        // Only a TopSpeedInfo is returned. Any other parcelable stored under this key stays in
        // place, and the method returns null.
        Parcelable obj = extras.getParcelable(EXTRA_TOP_SPEED);
        if (obj instanceof TopSpeedInfo) {
            TopSpeedInfo result = (TopSpeedInfo) obj;
            // Intent.getExtras returns a copy, so the extra is also removed from the intent
            // itself.
            extras.remove(EXTRA_TOP_SPEED);
            intent.removeExtra(EXTRA_TOP_SPEED);
            return result;
        }
        return null;
    }
}
