// Stand-in for the push SDK's listener key: a message goes to the listeners whose key is its type's key.
package com.didi.sdk.push;

public interface PushKey {

    long generateKey();

    final class Creator {

        private Creator() {
        }

        /** The key of a message type: the type itself. */
        public static PushKey createPushMsgKey(final int msgType) {
            return () -> msgType;
        }
    }
}
