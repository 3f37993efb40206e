// Stand-in for the driver push protocol's OspreyOrderStriveSuccReq (a Wire 1.x message; only the order's oid is read here).
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OspreyOrderStriveSuccReq extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    private OspreyOrderStriveSuccReq(Builder builder) {
        this.oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OspreyOrderStriveSuccReq> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public OspreyOrderStriveSuccReq build() {
            return new OspreyOrderStriveSuccReq(this);
        }
    }
}
