/*
 * Holds the data types that OnlineStateService reads and sends, and the listener it notifies.
 * Request and state types have package-private constructors, so code outside the package gets them
 * only from their factories. The response classes are plain field holders filled from the server's
 * answer.
 */
package com.didi.sdk.business.api;

import android.os.Bundle;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * Models and listener contract of the online-state API. Start-off is going online, end-off going
 * offline.
 */
public interface OnlineStateServiceProvider {

    /** Parameters of a plain refresh. */
    Params onlineStateEnabled = Params.create();

    /** Parameters of a refresh of the state from the server. */
    final class Params {

        /**
         * The constructor is private, so create is the only way to get one, and every Params is
         * empty.
         */
        private Params() {
        }

        public static Params create() {
            return new Params();
        }
    }

    /** A state set locally, without the server. */
    final class ServiceState {

        /**
         * OnlineStateService.setState applies this value as the new flag.
         */
        final boolean online;

        ServiceState(boolean online) {
            this.online = online;
        }

        /** Offline. */
        public static ServiceState defaultState() {
            return new ServiceState(false);
        }
    }

    /** A request to go on- or offline; a confirmed one answers an intercept the driver accepted. */
    final class SetOnlineStatusRequest {

        final boolean online;
        /**
         * Sent as the confirm parameter, 1 or 0.
         */
        final boolean confirmed;

        SetOnlineStatusRequest(boolean online, boolean confirmed) {
            this.online = online;
            this.confirmed = confirmed;
        }

        /**
         * Builds a request to go offline, unconfirmed; a confirmed request to go online is built
         * only inside the package, by confirmStartOff.
         */
        public static SetOnlineStatusRequest createEndOff() {
            return new SetOnlineStatusRequest(false, false);
        }
    }

    /** errno 0: the state was set; otherwise the change failed or was intercepted. */
    class SetOnlineStatusResponse extends BaseNetResponse {

        /** The intercept dialog's data, when the server intercepted the change. */
        public SetOnlineStatusData data;
        /**
         * handle stops before the success and failure callbacks only when this is set and the
         * intercept processor returned true.
         */
        public InterceptData intercept;

        public static class InterceptData {
            /** 1: the driver may send the request again. */
            public int type;
        }

        public static class SetOnlineStatusData {
            public String left_url;
            public String right_url;
        }
    }

    class GetOnlineStatusResponse extends BaseNetResponse {

        public Data data;

        public static class Data {
            /**
             * updateState compares this with 1; any other value means offline.
             */
            public int isOnline;
            public int needOffline;
        }
    }

    class GetOnlineResponse extends BaseNetResponse {

        public RespData data;

        public static class RespData {
            public int isRecordPermission;
        }
    }

    /** triggeredBySetOnline: the change answers a set-online request, not a refresh. */
    interface OnlineStateListener2 {

        /**
         * OnlineStateService always passes null extras.
         */
        void onStartOff(boolean triggeredBySetOnline, Bundle extras);

        /**
         * OnlineStateService calls both fail methods only with true.
         */
        void onStartOffFail(boolean triggeredBySetOnline);

        void onEndOff(boolean triggeredBySetOnline, Bundle extras);

        void onEndOffFail(boolean triggeredBySetOnline);
    }
}
