package com.didi.speechsynthesizer.net;

import android.content.Context;

import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

import java.io.IOException;

/**
 * A thin Apache HttpClient with connect and read timeouts; shutdown releases its connections.
 */
public class HttpClientWrapper {
    private static final int TIMEOUT_MS = 15000;
    private final CloseableHttpClient client;

    public HttpClientWrapper(Context context) {
        RequestConfig config = RequestConfig.custom()
                .setConnectTimeout(TIMEOUT_MS)
                .setSocketTimeout(TIMEOUT_MS)
                .build();
        client = HttpClients.custom().setDefaultRequestConfig(config).build();
    }

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        return client.execute(request);
    }

    public void shutdown() {
        try {
            client.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
