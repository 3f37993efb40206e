/*
 * Handler that passes every handle and release call through to an inner handler and returns its
 * result unchanged.
 */
package com.ralterix.dfbasesdk.webview.handler;

import org.json.JSONObject;

/**
 * 将handle和release转发给内部的JsHandler
 */
public class DelegatingJsHandler extends AbstractJsHandler {
    /**
     * Defaults to a no-op handler, under which handle returns false.
     */
    private JsHandler delegate = new NoOpJsHandler();

    @Override
    public boolean handle(String method, JSONObject params) {
        return delegate.handle(method, params);
    }

    @Override
    public void release() {
        delegate.release();
    }
}
