/*
 * Receives each JsResponse passed to AbstractJsHandler.dispatchResult.
 */
package com.ralterix.dfbasesdk.webview.handler;

import com.ralterix.dfbasesdk.webview.JsResponse;

public interface ResultCallback {
    void onResult(JsResponse result);
}
