// Stand-in for the driver push protocol's OspreyOrderStrivedReq (a Wire 1.x message; no field is read here).
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

public final class OspreyOrderStrivedReq extends Message {

    private OspreyOrderStrivedReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStrivedReq> {
        @Override
        public OspreyOrderStrivedReq build() {
            return new OspreyOrderStrivedReq(this);
        }
    }
}
