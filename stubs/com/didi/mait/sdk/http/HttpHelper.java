// Stand-in for the Mait SDK's HTTP helper: posts the params as JSON with okhttp, off the calling thread,
// to the server that the driver.server setting names, when given, in place of the URL's scheme and host.
package com.didi.mait.sdk.http;

import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpHelper {
    public interface Callback {
        /** code is -1 when no response came. */
        void onResponse(int code, String body);
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void post(String url, Map<String, String> headers, Map<String, Object> params, final Callback callback) {
        String json = new Gson().toJson(params);
        Log.i("HttpHelper", "post " + url + " " + json);
        HttpUrl given = HttpUrl.get(url);
        String server = System.getProperty("driver.server", "");
        HttpUrl target = server.isEmpty() ? given : HttpUrl.get(server).newBuilder()
                .encodedPath(given.encodedPath()).encodedQuery(given.encodedQuery()).build();
        Request.Builder request = new Request.Builder().url(target)
                .post(RequestBody.create(MediaType.get("application/json"), json));
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        CLIENT.newCall(request.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onResponse(-1, e.toString());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                response.close();
                if (callback != null) {
                    callback.onResponse(response.code(), body);
                }
            }
        });
    }
}
