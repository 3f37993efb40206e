// Stand-in for the driver push protocol's OspreyOrderStriveFailReq (a Wire 1.x message; only the order's oid is read here).
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OspreyOrderStriveFailReq extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    private OspreyOrderStriveFailReq(Builder builder) {
        this.oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveFailReq> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public OspreyOrderStriveFailReq build() {
            return new OspreyOrderStriveFailReq(this);
        }
    }
}
