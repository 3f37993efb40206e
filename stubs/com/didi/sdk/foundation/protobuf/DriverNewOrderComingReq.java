// Stand-in for the driver push protocol's DriverNewOrderComingReq (a Wire 1.x message; no field is read here).
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

public final class DriverNewOrderComingReq extends Message {

    private DriverNewOrderComingReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverNewOrderComingReq> {
        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(this);
        }
    }
}
