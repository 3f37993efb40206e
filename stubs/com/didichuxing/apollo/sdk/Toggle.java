// Stand-in for the Apollo SDK's toggle value (see Apollo): whether it is allowed, and its experiment parameters.
package com.didichuxing.apollo.sdk;

import java.util.Map;

public class Toggle implements IToggle {

    private final boolean allowed;
    private final IExperiment experiment;

    Toggle(boolean allowed, final Map<String, Object> params) {
        this.allowed = allowed;
        this.experiment = new IExperiment() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T getParam(String key, T def) {
                Object value = params.get(key);
                return value == null ? def : (T) convert(value, def);
            }
        };
    }

    @Override
    public boolean allow() {
        return allowed;
    }

    public boolean isAllowed() {
        return allowed;
    }

    @Override
    public IExperiment getExperiment() {
        return experiment;
    }

    /** Gives a set number or text the type of the caller's default, as parsed settings need. */
    private static Object convert(Object value, Object def) {
        if (def instanceof String) {
            return String.valueOf(value);
        }
        if (!(def instanceof Number)) {
            return value;
        }
        Number n;
        try {
            n = value instanceof Number ? (Number) value : Double.valueOf(value.toString());
        } catch (NumberFormatException e) {
            return def;
        }
        if (def instanceof Integer) {
            return n.intValue();
        } else if (def instanceof Long) {
            return n.longValue();
        } else if (def instanceof Float) {
            return n.floatValue();
        }
        return n.doubleValue();
    }
}
