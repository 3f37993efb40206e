// Stand-in for the push SDK's receiver of the messages of one key.
package com.didi.sdk.push;

public interface PushReceiveListener<T> {

    void onReceive(T response);
}
