/*
 * Contract for bridge handlers: handle returns true when it has handled the method.
 */
package com.ralterix.dfbasesdk.webview.handler;

import org.json.JSONObject;

/**
 * js responsible interface
 */
public interface JsHandler {
    boolean handle(String method, JSONObject params);

    void release();
}
