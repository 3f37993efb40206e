// Stand-in for the driver push protocol's TravelRealtimeFeeReqV2 (a Wire 1.x message; no field is read here).
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

public final class TravelRealtimeFeeReqV2 extends Message {

    private TravelRealtimeFeeReqV2(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<TravelRealtimeFeeReqV2> {
        @Override
        public TravelRealtimeFeeReqV2 build() {
            return new TravelRealtimeFeeReqV2(this);
        }
    }
}
