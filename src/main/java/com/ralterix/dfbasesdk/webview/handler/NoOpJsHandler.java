/*
 * Handler that only logs. Because handle returns false, callers treat every method as unhandled.
 */
package com.ralterix.dfbasesdk.webview.handler;

import com.ralterix.dfbasesdk.utils.Logger;

import org.json.JSONObject;

/**
 * 什么都不处理
 */
public class NoOpJsHandler implements JsHandler {
    @Override
    public boolean handle(String method, JSONObject params) {
        Logger.log("do nothing...");
        return false;
    }

    @Override
    public void release() {
        Logger.log("do nothing...");
    }
}
