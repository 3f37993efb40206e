// Stand-in for the foundation RPC SDK's service type (obfuscated name of RpcService) and its callback.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface hundredtenzdgqk {

    interface hundredtenkdqhapn_2<T> {

        void onSuccess(T result);

        void onFailure(IOException e);
    }
}
