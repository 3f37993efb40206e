// Stand-in for the foundation RPC SDK's service type and its callback (the readable names of hundredtenzdgqk).
package com.didichuxing.foundation.rpc;

public interface RpcService extends hundredtenzdgqk {

    interface Callback<T> extends hundredtenzdgqk.hundredtenkdqhapn_2<T> {
    }
}
