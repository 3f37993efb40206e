// Stand-in for the sign SDK's status query parameter bean.
package com.didi.payment.sign.sdk.open.param;

public class QuerySignStatusParam {
    public final int channelId;

    public QuerySignStatusParam(int channelId) {
        this.channelId = channelId;
    }
}
