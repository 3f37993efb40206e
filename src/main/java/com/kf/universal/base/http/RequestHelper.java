/*
 * Copies the static values first and the request params second, so on a shared key the request's
 * value wins; e.g. static {a=1} and params {a=2} give {a=2}. A null source is skipped, and with
 * both null the result is an empty map.
 */
package com.kf.universal.base.http;

import com.kf.universal.base.bridge.api.StaticParams;
import com.kf.universal.base.registry.StaticParamsRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the final params of a pay request: the registered static values, with the request's own
 * params over them.
 */
public class RequestHelper {

    public Map<String, Object> execute(Map<String, String> params, Object callback) {
        Map<String, Object> result = new HashMap<>();
        StaticParams staticParams = StaticParamsRegistry.getStaticParams();
        Map<String, String> values = staticParams == null ? null : staticParams.getValues();
        if (values != null) {
            result.putAll(values);
        }
        if (params != null) {
            result.putAll(params);
        }
        return result;
    }
}
