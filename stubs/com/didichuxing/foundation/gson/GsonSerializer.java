// Stand-in for the foundation SDK's Gson request serializer, named by the RPC stand-in's @Serialization.
package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

public class GsonSerializer {

    private final Gson gson = new Gson();

    public String serialize(Object value) {
        return gson.toJson(value);
    }
}
