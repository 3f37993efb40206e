/*
 * Wraps the session's raw JSON as a JSONObject together with its pull type. Only the nested Parser
 * constructs it, and it returns null for input that is not a JSON object.
 */
package com.didi.sdk.business.broadorder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The parsed payload of the session's order: all fields of its JSON and its pull type.
 */
public final class OrderData {

    public final JSONObject fields;
    public final int pullType;

    private OrderData(JSONObject fields, int pullType) {
        this.fields = fields;
        this.pullType = pullType;
    }

    static final class Parser {

        private Parser() {
        }

        /** Null when rawData is no JSON object. */
        static OrderData parse(String rawData, int strategy) {
            try {
                // The strategy argument becomes pullType unchanged.
                return new OrderData(new JSONObject(rawData), strategy);
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
