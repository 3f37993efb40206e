// Stand-in for the driver push protocol's CdntSvrDownReq (a Wire 1.x message; no field is read here).
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

public final class CdntSvrDownReq extends Message {

    private CdntSvrDownReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<CdntSvrDownReq> {
        @Override
        public CdntSvrDownReq build() {
            return new CdntSvrDownReq(this);
        }
    }
}
