// Stand-in for the driver push protocol's SecurityCommonClientCheckReq (a Wire 1.x message; no field is read here).
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

public final class SecurityCommonClientCheckReq extends Message {

    private SecurityCommonClientCheckReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<SecurityCommonClientCheckReq> {
        @Override
        public SecurityCommonClientCheckReq build() {
            return new SecurityCommonClientCheckReq(this);
        }
    }
}
