// Stand-in for the DiFace face-verification SDK. This host has no face capture, so no face is ever
// verified: the answer comes from the request alone (NOT_INITIALIZED before init and setAppInfo,
// USER_TOKEN_INVALIDATE without a viewer token, PARAM_INVALID without a business code,
// FACE_UNAVAILABLE otherwise) and carries the request's session (its order id).
package com.didichuxing.diface;

import android.text.TextUtils;

import com.didichuxing.diface.core.DiFaceResult;
import com.didichuxing.diface.listener.DiFaceResultListener;

public final class DiFace {

    private static volatile boolean initialized;
    private static volatile AppInfo appInfo;

    private DiFace() {
    }

    public static void init() {
        initialized = true;
    }

    public static void setAppInfo(AppInfo info) {
        appInfo = info;
    }

    public static void startFaceDetect(DiFaceParam param, DiFaceResultListener listener) {
        DiFaceResult.ResultCode code;
        if (!initialized || appInfo == null) {
            code = DiFaceResult.ResultCode.NOT_INITIALIZED;
        } else if (TextUtils.isEmpty(param.viewer)) {
            code = DiFaceResult.ResultCode.USER_TOKEN_INVALIDATE;
        } else if (param.bizCode <= 0) {
            code = DiFaceResult.ResultCode.PARAM_INVALID;
        } else {
            code = DiFaceResult.ResultCode.FACE_UNAVAILABLE;
        }
        listener.onResult(new DiFaceResult(param.orderId, code));
    }
}
