// Stand-in for the driver push protocol's realtime order fee (a Wire 1.x message).
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Unlike a Wire 1.x generated message, this stub overrides neither equals nor hashCode, and its
 * Builder lacks the copy constructor that takes an existing message.
 */
public final class OrderRealtimeFeeReqV2 extends Message {

    public static final Long DEFAULT_TIMESTAMP = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    @ProtoField(tag = 2, type = Message.Datatype.INT64)
    public final Long timestamp;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String plutus_data;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String total_fee;

    private OrderRealtimeFeeReqV2(Builder builder) {
        this.oid = builder.oid;
        this.timestamp = builder.timestamp;
        this.plutus_data = builder.plutus_data;
        this.total_fee = builder.total_fee;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OrderRealtimeFeeReqV2> {
        public String oid;
        public Long timestamp;
        public String plutus_data;
        public String total_fee;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder plutus_data(String plutus_data) {
            this.plutus_data = plutus_data;
            return this;
        }

        public Builder total_fee(String total_fee) {
            this.total_fee = total_fee;
            return this;
        }

        @Override
        public OrderRealtimeFeeReqV2 build() {
            return new OrderRealtimeFeeReqV2(this);
        }
    }
}
