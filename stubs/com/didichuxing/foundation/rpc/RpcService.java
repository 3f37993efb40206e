// Stand-in for the foundation RPC SDK's service type and its callback.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {

    interface Callback<T> {

        void onSuccess(T result);

        void onFailure(IOException e);
    }
}
