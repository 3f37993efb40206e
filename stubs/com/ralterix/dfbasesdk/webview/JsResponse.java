// Stand-in for the face SDK's JS reply builder: the JSON text {"method": ..., "data": {the put values}}.
package com.ralterix.dfbasesdk.webview;

import org.json.JSONException;
import org.json.JSONObject;

public class JsResponse {
    private final String method;
    private final JSONObject data = new JSONObject();

    public JsResponse(String method) {
        this.method = method;
    }

    public JsResponse put(String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public String build() {
        try {
            return new JSONObject().put("method", method).put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
