/*
 * Fetches one broadcast order and reports it through three outcomes. The network reply body
 * arrives as a string, and handle parses it with org.json and maps it to onSucceed, onFinish or
 * onFailed. A network error goes straight to onFailed.
 */
package com.didi.sdk.business.broadorder;

import com.didi.sdk.business.broadorder.model.BroadOrder;
import com.didi.sdk.business.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetEngine;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Pulls one broadcast order by oid from the server. errno 0 with the order in "data" succeeds;
 * errno 0 with a "strive_result" means the order is already decided; anything else fails.
 */
final class BroadOrderPuller {

    interface Listener {
        void onSucceed(BroadOrderPuller puller, BroadOrder broadOrder);

        void onFailed();

        void onFinish(BroadOrderPuller puller, BroadOrderStriveResult result);
    }

    final String oid;
    private final Listener listener;

    BroadOrderPuller(String oid, Listener listener) {
        this.oid = oid;
        this.listener = listener;
    }

    void pull() {
        NetEngine.getInstance().send(new NetRequest.Builder().path("broadOrder/pull").param("oid", oid).build(),
                new NetRequestCallback<String>() {
                    @Override
                    public void onReceiveResponse(String id, String body) {
                        handle(body);
                    }

                    @Override
                    public void onReceiveError(String id, BaseNetResponse error) {
                        listener.onFailed();
                    }
                });
    }

    private void handle(String body) {
        Gson gson = new Gson();
        // Gson and JSON errors alike land in the catch, so a malformed body is reported as a
        // failure instead of being thrown.
        try {
            JSONObject json = new JSONObject(body);
            JSONObject data = json.optJSONObject("data");
            JSONObject result = json.optJSONObject("strive_result");
            // A missing errno reads as -1 and fails, and when both data and strive_result are
            // present, data wins. For example, {"errno":0,"data":{"oid":"7"}} succeeds, while
            // {"errno":1,"data":{...}} falls through to onFailed.
            if (json.optInt("errno", -1) == 0 && data != null) {
                BroadOrder order = gson.fromJson(data.toString(), BroadOrder.class);
                // mRawData is transient, so Gson leaves it unset; it is filled from the same JSON
                // afterwards.
                order.mRawData = data.toString();
                listener.onSucceed(this, order);
                return;
            }
            if (json.optInt("errno", -1) == 0 && result != null) {
                listener.onFinish(this, gson.fromJson(result.toString(), BroadOrderStriveResult.class));
                return;
            }
        } catch (Exception e) {
            // not JSON: a failed pull
        }
        listener.onFailed();
    }
}
