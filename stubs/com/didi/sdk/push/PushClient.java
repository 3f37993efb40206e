// Stand-in for the push SDK's client. There is no push server here: the link counts as up once
// started, and a message enters only through receive(): a test's call, or the start command's
// -Dstart.push=<payload type>:<JSON text>, sent as one app push when the client starts. Each
// message goes to the listeners registered under its type's key.
package com.didi.sdk.push;

import com.didi.sdk.protobuf.MsgType;
import com.didi.sdk.protobuf.PushMsg;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okio.ByteString;

public final class PushClient {

    private static final PushClient CLIENT = new PushClient();

    private final Map<Long, List<PushReceiveListener<ByteArrayPushResponse>>> listeners =
            new ConcurrentHashMap<>();
    private volatile Option option = new Option(null, 0, "");
    private volatile boolean connected;

    private PushClient() {
    }

    public static PushClient getClient() {
        return CLIENT;
    }

    public Option getOption() {
        return option;
    }

    public boolean isConnected() {
        return connected;
    }

    public void registerPushReceiveListener(PushKey key, PushReceiveListener<ByteArrayPushResponse> listener) {
        listeners.computeIfAbsent(key.generateKey(), k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void startPush(Option option) {
        this.option = option;
        connected = true;
        String push = System.getProperty("start.push", "");
        int colon = push.indexOf(':');
        if (colon > 0) {
            PushMsg envelope = new PushMsg.Builder().type(Integer.parseInt(push.substring(0, colon).trim()))
                    .payload(ByteString.encodeUtf8(push.substring(colon + 1))).build();
            receive(new ByteArrayPushResponse(MsgType.kMsgTypeAppPushMessageReq.getValue(), envelope.toByteArray()));
        }
    }

    /** Hands a message to the listeners of its type, on the caller's thread. */
    public void receive(ByteArrayPushResponse response) {
        List<PushReceiveListener<ByteArrayPushResponse>> list =
                listeners.get(PushKey.Creator.createPushMsgKey(response.getMsgType()).generateKey());
        if (list != null) {
            for (PushReceiveListener<ByteArrayPushResponse> listener : list) {
                listener.onReceive(response);
            }
        }
    }

    /** Where the client connects and the driver's token it connects with. */
    public static final class Option {
        private final String host;
        private final int port;
        private final String token;

        public Option(String host, int port, String token) {
            this.host = host;
            this.port = port;
            this.token = token;
        }

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }

        public String getToken() {
            return token;
        }
    }
}
