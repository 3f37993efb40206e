// Stand-in for the push protocol's app-push envelope (a Wire 1.x message): the payload's type, the
// payload, and the push id that arrival is reported with.
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Wire 1.x would also generate equals, hashCode and a Builder copy constructor taking a PushMsg;
 * this stub has none of them.
 */
public final class PushMsg extends Message {

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer type;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString payload;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long p_id;

    private PushMsg(Builder builder) {
        this.type = builder.type;
        this.payload = builder.payload;
        this.p_id = builder.p_id;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<PushMsg> {
        public Integer type;
        public ByteString payload;
        public Long p_id;

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        public Builder p_id(Long p_id) {
            this.p_id = p_id;
            return this;
        }

        @Override
        public PushMsg build() {
            return new PushMsg(this);
        }
    }
}
