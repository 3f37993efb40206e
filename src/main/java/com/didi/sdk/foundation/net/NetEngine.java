/*
 * Process-wide singleton with a cached thread pool. send builds the URL, fetches the body through
 * HttpURLConnection and decodes it to the type that responseType finds. It hands the outcome to
 * post(), which picks the main or the worker thread. Cancelling the returned Future interrupts the
 * worker, and the interrupt checks then skip delivery if they have not yet been passed.
 */
package com.didi.sdk.foundation.net;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.tools.ResourceUtils;
import com.google.gson.Gson;
import com.peltelin.driver.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Sends requests over HTTP (parameters in the query) on a worker thread and hands the JSON body,
 * decoded to the callback's type (a String callback gets the body as it is), to the callback on the
 * main thread, or on the worker for a WORKER request. A request that fails locally, or whose body
 * is neither of the callback's type nor a BaseNetResponse, reports errno -1 with the local network
 * error text.
 */
public final class NetEngine {

    /**
     * Errno of failures raised on this side rather than read from a server body.
     */
    public static final int LOCAL_ERROR = -1;

    /**
     * Starts a thread for each concurrent request and reuses idle ones, so a slow request never
     * queues the others.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    /**
     * Holder idiom: the instance is built on the first getInstance, and class loading makes that
     * thread-safe.
     */
    private static final class Holder {
        static final NetEngine INSTANCE = new NetEngine();
    }

    public static NetEngine getInstance() {
        return Holder.INSTANCE;
    }

    private NetEngine() {
    }

    /**
     * Returns the handle that RequestManager.cancel takes.
     */
    public <T> Future<?> send(final NetRequest request, final NetRequestCallback<T> callback) {
        // Everything below runs on a pool thread; the Future is returned at once.
        return executor.submit(() -> {
            final String url = buildUrl(request);
            String body;
            try {
                body = get(url, request.requestType.name());
            } catch (Exception e) {
                // After a cancel the interrupt flag is set, so the failure is not reported.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                final BaseNetResponse error = localError();
                post(request, callback, () -> callback.onReceiveError(url, error));
                return;
            }
            // A cancel that arrives after the body was read still stops delivery here.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            final Type type = responseType(callback);
            final T data;
            try {
                @SuppressWarnings("unchecked")
                final T decoded = type == String.class ? (T) body : gson.fromJson(body, type);
                data = decoded;
            } catch (RuntimeException e) {
                // Example: a callback typed NGeoReverseResponse and the body
                // {"errno":5,"errmsg":"x","data":[]}. The array fails to decode as Data, so the
                // body is read again as a BaseNetResponse, and errno 5 reaches onReceiveError.
                final BaseNetResponse error = serverError(body);
                post(request, callback, () -> callback.onReceiveError(url, error));
                return;
            }
            // A decoded body goes to onReceiveResponse whatever its errno; checking errno is left
            // to the callback.
            post(request, callback, () -> callback.onReceiveResponse(url, data));
        });
    }

    private static BaseNetResponse localError() {
        final BaseNetResponse error = new BaseNetResponse();
        error.errno = LOCAL_ERROR;
        error.errmsg = ResourceUtils.getString(R.string.driver_sdk_local_err_network);
        return error;
    }

    /**
     * A body that does not decode to the callback's type: the server's own errno and errmsg when it
     * is a BaseNetResponse, else the local error.
     */
    private BaseNetResponse serverError(String body) {
        try {
            // Gson skips fields that BaseNetResponse lacks, so any JSON object passes; a body that
            // is not an object throws and falls back to the local error.
            final BaseNetResponse error = gson.fromJson(body, BaseNetResponse.class);
            // Null comes from an empty body.
            if (error != null) {
                return error;
            }
        } catch (RuntimeException ignored) {
        }
        return localError();
    }

    private void post(NetRequest request, NetRequestCallback<?> callback, Runnable runnable) {
        // With a null callback the request still runs, but nothing is delivered.
        if (callback == null) {
            return;
        }
        // Worker delivery runs inline on the pool thread, so such a callback must not touch views.
        if (request.callbackOnWorker) {
            runnable.run();
        } else {
            main.post(runnable);
        }
    }

    static String buildUrl(NetRequest request) {
        Uri.Builder builder = Uri.parse(request.getUrl()).buildUpon();
        for (Map.Entry<String, Object> entry : request.getParams().entrySet()) {
            builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build().toString();
    }

    private static String get(String url, String method) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The method is the name of a NetRequestType constant; parameters always travel in the
        // query.
        connection.setRequestMethod(method);
        // 10 s to connect and 10 s between reads; a timeout throws and becomes the local error.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // getInputStream throws for HTTP statuses of 400 and above, so those also end as the local
        // error, and their body is not read.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8, whatever charset the server declares.
            return out.toString("UTF-8");
        } finally {
            // Runs on failure too, so the connection is always released.
            connection.disconnect();
        }
    }

    /**
     * The T of the callback's NetRequestCallback, found on its class or superclasses;
     * BaseNetResponse when the class does not name one.
     */
    static Type responseType(Object callback) {
        // Walks from the callback's class up through its superclasses. For example, new
        // NetRequestCallbackAdapter<NGeoReverseResponse>() {} is resolved on the first step,
        // through its generic superclass.
        for (Class<?> c = callback == null ? null : callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == NetRequestCallback.class) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    // A type variable, as in a generic class that passes its own T along, gives
                    // BaseNetResponse.
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : BaseNetResponse.class;
                }
            }
            Type superType = c.getGenericSuperclass();
            // The first type argument of any generic superclass is taken, whether or not that
            // superclass implements NetRequestCallback.
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
            }
        }
        // Reached when no class in the chain names a type, for example a raw NetRequestCallback.
        return BaseNetResponse.class;
    }
}
