/*
 * Groups compile-time constants: two link-state action strings, a default push host and port, and
 * the key string for a connection-timeout toggle.
 */
package com.didi.sdk.foundation.push

class PushConstants {
    companion object {
        const val ACTION_LINK_STATE_ONLINE = "action_link_state_online"
        const val ACTION_LINK_STATE_OFFLINE = "action_link_state_offline"
        const val DEFAULT_PUSH_HOST = "dpush.push-service.example"
        /**
         * Integer port paired with DEFAULT_PUSH_HOST as the default endpoint.
         */
        const val DEFAULT_PUSH_PORT = 25443
    }

    class ApolloToggles {
        companion object {
            const val KFDRIVER_PUSH_CONN_TIMEOUT = "kfdriver_sdk_push_conn_timeout"
        }
    }
}
