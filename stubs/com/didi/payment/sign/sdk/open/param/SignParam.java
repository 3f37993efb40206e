// Stand-in for the sign SDK's request parameter bean.
package com.didi.payment.sign.sdk.open.param;

public class SignParam {
    public final int channelId;

    public SignParam(int channelId) {
        this.channelId = channelId;
    }
}
