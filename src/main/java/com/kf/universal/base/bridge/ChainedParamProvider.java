/*
 * Decorates a host ContextParamProvider so each params map it returns also carries a "token" entry
 * taken from that same provider.
 */
package com.kf.universal.base.bridge;

import android.content.Context;

import com.kf.universal.base.bridge.api.ContextParamProvider;

import java.util.HashMap;

/**
 * Adds the token to the params of the wrapped provider; the wrapped provider's params win on conflicts.
 */
class ChainedParamProvider implements ContextParamProvider {
    final BridgeManager manager;
    final ContextParamProvider next;

    ChainedParamProvider(BridgeManager manager, ContextParamProvider next) {
        this.manager = manager;
        this.next = next;
    }

    @Override
    public HashMap<String, Object> getParams(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        // Put first so that a "token" key from the wrapped provider's map overwrites it in putAll.
        params.put("token", getToken(context));
        // A null wrapped provider or a null map leaves a map holding only the token.
        HashMap<String, Object> nextParams = next == null ? null : next.getParams(context);
        if (nextParams != null) {
            params.putAll(nextParams);
        }
        return params;
    }

    @Override
    public String getToken(Context context) {
        // Gives an empty string when nothing is wrapped, so the token entry is non-null in that
        // case.
        return next == null ? "" : next.getToken(context);
    }
}
