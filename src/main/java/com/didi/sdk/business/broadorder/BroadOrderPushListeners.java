/*
 * Adapts three push messages to BroadOrderManager. A new-order push hands its oid to onNewOrder,
 * which starts a pull. Strive success and failure pushes become BroadOrderStriveResult objects
 * passed to onStriveResult, which delivers them on the main thread. The outer class has a private
 * constructor; only its nested listeners are used.
 */
package com.didi.sdk.business.broadorder;

import com.didi.sdk.business.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.business.broadorder.model.StriveOrderResultCode;
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq;
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq;
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq;
import com.didi.sdk.foundation.push.didi.listener.hundredtenkdqhapn.DriverNewOrderComingPushListener;
import com.didi.sdk.foundation.push.didi.listener.hundredtenkdqhapn.OspreyOrderStriveFailPushListener;
import com.didi.sdk.foundation.push.didi.listener.hundredtenkdqhapn.OspreyOrderStriveSuccPushListener;
import com.squareup.wire.Wire;

/**
 * The broadcast-order pushes (DiPushListener providers, loaded when push starts): a new order is
 * pulled by the manager; a strive success or failure goes to the order host as a strive result.
 */
public final class BroadOrderPushListeners {

    private BroadOrderPushListeners() {
    }

    public static final class NewOrder extends DriverNewOrderComingPushListener {
        @Override
        public void onReceived(Wire wire, DriverNewOrderComingReq msg) {
            // Only the oid is taken from the push; the order itself comes from the pull.
            BroadOrderManager.getInstance().onNewOrder(msg.oid);
        }
    }

    public static final class StriveSucc extends OspreyOrderStriveSuccPushListener {
        @Override
        public void onReceived(Wire wire, OspreyOrderStriveSuccReq msg) {
            // Both strive listeners tag their result STRIVE_NORMAL, so only the result code
            // separates success from failure.
            BroadOrderManager.getInstance().onStriveResult(new BroadOrderStriveResult(msg.oid,
                    StriveOrderResultCode.SUCCESS, BroadOrderConfig.StriveType.STRIVE_NORMAL));
        }
    }

    public static final class StriveFail extends OspreyOrderStriveFailPushListener {
        @Override
        public void onReceived(Wire wire, OspreyOrderStriveFailReq msg) {
            BroadOrderManager.getInstance().onStriveResult(new BroadOrderStriveResult(msg.oid,
                    StriveOrderResultCode.FAIL, BroadOrderConfig.StriveType.STRIVE_NORMAL));
        }
    }
}
