// Stand-in for the driver push protocol's app-push payload types (a Wire enum).
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

public enum PushMessageType implements ProtoEnum {
    kPushMessageTypeTravelRealtimeFeeReqV2(1),
    kPushMessageTypeDriverNewOrderComingReq(2),
    kPushMessageTypeDriverOrderCancelledReq(3),
    kPushMessageTypeOspreyOrderStriveFailReq(4),
    kPushMessageTypeOspreyOrderStriveSuccReq(5),
    kPushMessageTypeOspreyOrderStrivedReq(6),
    kPushMessageTypeMapNotifyDriverMsg(7),
    kPushMessageTypeOrderRealtimeFeeReqV2(8),
    kPushMessageTypeDriverMsgPayReq(9),
    kPushMessageTypeSecurityCommonClientCheckReq(10),
    kPushMessageTypeCommonMsgReq(11),
    kPushMessageTypeUnifyReq(12),
    /** JSON app pushes: marketing, pay and register-result home messages. */
    kPushMessageTypeHhMarketingMsg(13),
    kPushMessageTypeHhPayMsg(14),
    kPushMessageTypeHhRegisterResult(15);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
