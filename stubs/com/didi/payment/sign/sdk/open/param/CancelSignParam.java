// Stand-in for the sign SDK's request parameter bean.
package com.didi.payment.sign.sdk.open.param;

public class CancelSignParam {
    public final int channelId;

    public CancelSignParam(int channelId) {
        this.channelId = channelId;
    }
}
