// Stand-in for the GreatWall face SDK's request: its JSON parameters.
package com.didi.greatwall.frame.params;

import android.content.Context;

import org.json.JSONObject;

public final class GreatWallParams {

    private final JSONObject params;

    private GreatWallParams(JSONObject params) {
        this.params = params;
    }

    public JSONObject getParams() {
        return params;
    }

    public static final class Builder {
        private JSONObject params = new JSONObject();

        public Builder(Context context) {
        }

        public Builder setParams(JSONObject params) {
            this.params = params;
            return this;
        }

        public GreatWallParams build() {
            return new GreatWallParams(params);
        }
    }
}
