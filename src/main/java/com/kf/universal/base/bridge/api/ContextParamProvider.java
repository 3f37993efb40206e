/*
 * Contract for supplying a params map and a token, both computed from an Android Context.
 */
package com.kf.universal.base.bridge.api;

import android.content.Context;

import java.util.HashMap;

public interface ContextParamProvider {
    HashMap<String, Object> getParams(Context context);

    String getToken(Context context);
}
