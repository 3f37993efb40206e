// Stand-in for the driver push protocol's message types (a Wire enum).
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

public enum MsgType implements ProtoEnum {
    kMsgTypeAppPushMessageReq(1),
    kMsgTypeCdntSvrDownReq(2);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
