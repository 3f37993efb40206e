// Stand-in for the foundation SDK's HTTP RPC response (only named as a return type).
package com.didichuxing.foundation.net.rpc.http;

public class HttpRpcResponse {
}
