// Stand-in for the driver push protocol's OspreyOrderStriveFailReq (a Wire 1.x message; no field is read here).
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

public final class OspreyOrderStriveFailReq extends Message {

    private OspreyOrderStriveFailReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveFailReq> {
        @Override
        public OspreyOrderStriveFailReq build() {
            return new OspreyOrderStriveFailReq(this);
        }
    }
}
