// Stand-in for the universal pay SDK's JSON helper: Gson.
package com.kf.universal.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /** The object that the JSON text describes, or null when the text is not valid for the class. */
    public static <T> T objectFromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
