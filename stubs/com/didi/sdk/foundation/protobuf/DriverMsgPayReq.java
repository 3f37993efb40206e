// Stand-in for the driver push protocol's DriverMsgPayReq (a Wire 1.x message; no field is read here).
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

public final class DriverMsgPayReq extends Message {

    private DriverMsgPayReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverMsgPayReq> {
        @Override
        public DriverMsgPayReq build() {
            return new DriverMsgPayReq(this);
        }
    }
}
