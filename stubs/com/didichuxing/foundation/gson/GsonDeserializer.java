// Stand-in for the foundation SDK's Gson response deserializer, named by the RPC stand-in's @Deserialization.
package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonDeserializer {

    private final Gson gson = new Gson();

    public Object deserialize(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
