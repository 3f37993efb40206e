/*
 * Base handler that keeps one optional result callback and forwards responses to it, leaving
 * handle and release to subclasses.
 */
package com.ralterix.dfbasesdk.webview.handler;

import com.ralterix.dfbasesdk.webview.JsResponse;

/**
 * JSBridge抽象父类
 */
public abstract class AbstractJsHandler implements JsHandler {
    private ResultCallback callback;

    public void setResultCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public final void dispatchResult(JsResponse result) {
        // With no callback set, the result is dropped silently.
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
