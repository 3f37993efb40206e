// Stand-in for the driver push protocol's DriverOrderCancelledReq (a Wire 1.x message; no field is read here).
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

public final class DriverOrderCancelledReq extends Message {

    private DriverOrderCancelledReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverOrderCancelledReq> {
        @Override
        public DriverOrderCancelledReq build() {
            return new DriverOrderCancelledReq(this);
        }
    }
}
