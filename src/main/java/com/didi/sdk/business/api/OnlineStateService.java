/*
 * Runs the online-state flow. setOnlineStatus sends the request and routes its answer, success or
 * error, into handle. handle first lets CarStatusInterceptProcessor take over, then turns errno 0
 * into change and anything else into fail callbacks. updateState and setState also end in change,
 * which writes the volatile flag and notifies listeners. The listener list is copy-on-write, so a
 * listener may add or remove itself while being notified.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

import com.didi.sdk.business.carstatus.CarStateFlavor;
import com.didi.sdk.business.carstatus.CarStatusInterceptProcessor;
import com.didi.sdk.business.view.BaseRawActivity;

import com.didi.sdk.business.api.OnlineStateServiceProvider.GetOnlineStatusResponse;
import com.didi.sdk.business.api.OnlineStateServiceProvider.OnlineStateListener2;
import com.didi.sdk.business.api.OnlineStateServiceProvider.SetOnlineStatusRequest;
import com.didi.sdk.business.api.OnlineStateServiceProvider.SetOnlineStatusResponse;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetEngine;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the driver's online flag, changes it through the server and tells the listeners: a
 * set-online request's outcome always (start-off or end-off, or their failure), a refresh or a
 * local state only when the flag changes.
 */
public final class OnlineStateService {

    /**
     * Read by isOnline and by handleResponse; setOnline writes it without telling any listener.
     */
    private volatile boolean online;
    private final List<OnlineStateListener2> listeners = new CopyOnWriteArrayList<>();

    private static final class Holder {
        static final OnlineStateService INSTANCE = new OnlineStateService();
    }

    public static OnlineStateService getInstance() {
        return Holder.INSTANCE;
    }

    private OnlineStateService() {
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void addListener(OnlineStateListener2 listener) {
        // Null and duplicate listeners are ignored, so each listener is called at most once per
        // event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnlineStateListener2 listener) {
        listeners.remove(listener);
    }

    /** Sends the start-off again, confirmed, after the driver accepted its intercept. */
    public void confirmStartOff() {
        setOnlineStatus(new SetOnlineStatusRequest(true, true));
    }

    public void setOnlineStatus(final SetOnlineStatusRequest request) {
        // The booleans go out as ints: confirmStartOff sends status=1 and confirm=1, and
        // createEndOff sends status=0 and confirm=0.
        NetEngine.getInstance().send(new NetRequest.Builder().path("setOnlineStatus")
                .param("status", request.online ? 1 : 0)
                .param("confirm", request.confirmed ? 1 : 0)
                .build(), new NetRequestCallback<SetOnlineStatusResponse>() {
            @Override
            public void onReceiveResponse(String id, SetOnlineStatusResponse data) {
                handle(request.online, data);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse error) {
                // A network error is treated like a missing response: handle skips both the
                // intercept branch and the success branch and reports a failure.
                handle(request.online, null);
            }
        });
    }

    /** The answer to a set-online request sent elsewhere, which asked for the other state. */
    public void handleResponse(SetOnlineStatusResponse response) {
        // The direction is inferred as the opposite of the current flag: while offline, the
        // response is taken as the answer to a request to go online.
        handle(!online, response);
    }

    /** Re-reads the state from the server; a failed read leaves it as it is. */
    public void updateState(OnlineStateServiceProvider.Params params) {
        NetEngine.getInstance().send(new NetRequest.Builder().path("getOnlineStatus").build(),
                new NetRequestCallback<GetOnlineStatusResponse>() {
                    @Override
                    public void onReceiveResponse(String id, GetOnlineStatusResponse data) {
                        if (data != null && data.errno == 0 && data.data != null) {
                            // Only errno 0 with data updates the flag. The driver counts as online
                            // only when isOnline is 1 and needOffline is not 1; for example,
                            // isOnline 1 with needOffline 1 counts as offline.
                            change(data.data.isOnline == 1 && data.data.needOffline != 1, false);
                        }
                        // This runs for every response, including a null or failed one.
                        CarStateFlavor.handleGetOnlineResponse(data);
                    }

                    @Override
                    public void onReceiveError(String id, BaseNetResponse error) {
                    }
                });
    }

    public void setState(OnlineStateServiceProvider.ServiceState state) {
        // A local state notifies listeners only if the flag differs, and always with
        // triggeredBySetOnline false.
        change(state.online, false);
    }

    private void handle(boolean startOff, SetOnlineStatusResponse response) {
        Activity top = BaseRawActivity.getTopActivity();
        // The processor runs before intercept is checked, so it is called for every response
        // whenever a top activity exists. The early return needs both its true result and
        // intercept data.
        if (response != null && top != null && CarStatusInterceptProcessor.process(top, response, startOff)
                && response.intercept != null) {
            // The driver answers the intercept dialog, which sends the request again if confirmed.
            return;
        }
        // errno 0 reports success even when the flag already had that value, because change is
        // forced for set-online answers.
        if (response != null && response.errno == 0) {
            change(startOff, true);
            return;
        }
        // Fail callbacks always pass true, because they come only from set-online answers.
        for (OnlineStateListener2 listener : listeners) {
            if (startOff) {
                listener.onStartOffFail(true);
            } else {
                listener.onEndOffFail(true);
            }
        }
    }

    private void change(boolean nowOnline, boolean triggeredBySetOnline) {
        // Refreshes and local states skip unchanged values, while set-online answers always
        // notify. For example, if the flag is true and a refresh says online, no listener is
        // called; a successful set-online answer for online calls onStartOff(true, null).
        if (online == nowOnline && !triggeredBySetOnline) {
            return;
        }
        // The flag is written before listeners run, so a listener that calls isOnline sees the new
        // value.
        online = nowOnline;
        for (OnlineStateListener2 listener : listeners) {
            if (nowOnline) {
                listener.onStartOff(triggeredBySetOnline, null);
            } else {
                listener.onEndOff(triggeredBySetOnline, null);
            }
        }
    }
}
