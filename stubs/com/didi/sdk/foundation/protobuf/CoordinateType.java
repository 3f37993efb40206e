// Stand-in for the driver protocol's coordinate systems (a Wire enum).
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

public enum CoordinateType implements ProtoEnum {
    GCJ_02(1);

    private final int value;

    CoordinateType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
