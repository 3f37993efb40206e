// Stand-in for the driver push protocol's OspreyOrderStriveSuccReq (a Wire 1.x message; no field is read here).
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

public final class OspreyOrderStriveSuccReq extends Message {

    private OspreyOrderStriveSuccReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveSuccReq> {
        @Override
        public OspreyOrderStriveSuccReq build() {
            return new OspreyOrderStriveSuccReq(this);
        }
    }
}
