// Stand-in for the foundation RPC SDK's service factory (the readable name of hundredteniyvbe).
package com.didichuxing.foundation.rpc;

import android.content.Context;

public class RpcServiceFactory extends hundredteniyvbe {

    public RpcServiceFactory(Context context) {
        super(context);
    }

    public <T extends RpcService> T newRpcService(Class<T> service, String baseUrl) {
        return hundredtenkdqhapn(service, baseUrl);
    }
}
