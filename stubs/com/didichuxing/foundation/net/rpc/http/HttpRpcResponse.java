// Stand-in for the foundation SDK's HTTP RPC response: the status code and the body text.
package com.didichuxing.foundation.net.rpc.http;

public class HttpRpcResponse {

    private final int status;
    private final String content;

    public HttpRpcResponse(int status, String content) {
        this.status = status;
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }
}
