// Stand-in for the GreatWall face SDK. This host has no face capture, so a detection never passes:
// it finishes with a code from the request alone (CODE_NOT_INITIALIZED before init, CODE_NO_TOKEN
// without a token, CODE_UNAVAILABLE otherwise) and a result that names the request's greatId.
package com.didi.greatwall.business;

import android.content.Context;
import android.text.TextUtils;

import com.didi.greatwall.frame.params.GreatWallParams;

import org.json.JSONException;
import org.json.JSONObject;

public final class GreatWallFace {

    public static final int CODE_NOT_INITIALIZED = 1;
    public static final int CODE_NO_TOKEN = 2;
    public static final int CODE_UNAVAILABLE = 3;

    private static final GreatWallFace INSTANCE = new GreatWallFace();

    private volatile Context context;

    private GreatWallFace() {
    }

    public static GreatWallFace get() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void startFaceDetect(GreatWallParams params, GreatWallFinishListener listener) {
        JSONObject request = params.getParams();
        int code = context == null ? CODE_NOT_INITIALIZED
                : TextUtils.isEmpty(request.optString("token")) ? CODE_NO_TOKEN : CODE_UNAVAILABLE;
        JSONObject result = new JSONObject();
        try {
            result.put("greatId", request.opt("greatId"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onFinish(code, result);
    }
}
