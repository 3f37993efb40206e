// Stand-in for the foundation RPC SDK's service factory: each call of a service interface becomes an HTTP request through okhttp, and the reply goes to the call's callback.
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RpcServiceFactory {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public RpcServiceFactory(Context context) {
    }

    /**
     * A call goes to baseUrl + the service's path + the method's path: a POST of its body
     * parameters (JSON with @Serialization, else a form), or a GET when it has none. It returns the
     * okhttp Call where the method returns Object.
     */
    @SuppressWarnings("unchecked")
    public <T extends RpcService> T newRpcService(final Class<T> service, String baseUrl) {
        final OkHttpClient client = client(service);
        final String base = baseUrl + path(service);
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return service.getName() + "(" + base + ")";
                        }
                    }
                    Call call = call(client, base + path(method), method, args == null ? new Object[0] : args);
                    return method.getReturnType().isInstance(call) ? call : null;
                });
    }

    private static String path(AnnotatedElement element) {
        Path path = element.getAnnotation(Path.class);
        return path != null ? path.value() : "";
    }

    private static OkHttpClient client(Class<?> service) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Timeout timeout = service.getAnnotation(Timeout.class);
        if (timeout != null) {
            builder.callTimeout(timeout.value(), TimeUnit.MILLISECONDS);
        }
        Interception interception = service.getAnnotation(Interception.class);
        Class<?>[] interceptors = interception != null ? interception.value() : new Class<?>[0];
        for (Class<?> type : interceptors) {
            if (Interceptor.class.isAssignableFrom(type)) {
                try {
                    builder.addInterceptor((Interceptor) type.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Cannot create interceptor " + type.getName(), e);
                }
            }
        }
        return builder.build();
    }

    @SuppressWarnings("unchecked")
    private static Call call(OkHttpClient client, String url, Method method, Object[] args) {
        Map<String, Object> body = new LinkedHashMap<>();
        boolean hasBody = false;
        Reply reply = new Reply(method.isAnnotationPresent(Deserialization.class));
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof RpcService.Callback) {
                reply.callback = (RpcService.Callback<Object>) args[i];
                Type type = method.getGenericParameterTypes()[i];
                reply.type = type instanceof ParameterizedType
                        ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            }
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof TargetThread) {
                    reply.onMain = ((TargetThread) annotation).value() == ThreadType.MAIN;
                } else if (annotation instanceof BodyParameter) {
                    hasBody = true;
                    String name = ((BodyParameter) annotation).value();
                    if (name.isEmpty() && args[i] instanceof Map) {
                        body.putAll((Map<String, Object>) args[i]);
                    } else {
                        body.put(name, args[i]);
                    }
                }
            }
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            reply.fail(new IOException("Not an http(s) URL: " + url));
            return null;
        }
        Request.Builder request = new Request.Builder().url(httpUrl);
        if (hasBody) {
            request.post(method.isAnnotationPresent(Serialization.class)
                    ? RequestBody.create(JSON, new GsonSerializer().serialize(body)) : form(body));
        }
        Call call = client.newCall(request.build());
        call.enqueue(reply);
        return call;
    }

    private static RequestBody form(Map<String, Object> body) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : body.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return form.build();
    }

    /** Hands the reply to the call's callback: the text, or with @Deserialization the parsed object. */
    private static final class Reply implements okhttp3.Callback {
        final boolean deserialize;
        RpcService.Callback<Object> callback;
        Type type = Object.class;
        boolean onMain;

        Reply(boolean deserialize) {
            this.deserialize = deserialize;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            fail(e);
        }

        @Override
        public void onResponse(Call call, Response response) {
            Object parsed;
            try (ResponseBody body = response.body()) {
                if (!response.isSuccessful()) {
                    fail(new IOException("HTTP " + response.code() + " from " + call.request().url()));
                    return;
                }
                String text = body == null ? "" : body.string();
                parsed = deserialize ? new GsonDeserializer().deserialize(text, type) : text;
            } catch (IOException e) {
                fail(e);
                return;
            } catch (RuntimeException e) {
                fail(new IOException(e));
                return;
            }
            deliver(() -> callback.onSuccess(parsed));
        }

        void fail(IOException e) {
            deliver(() -> callback.onFailure(e));
        }

        private void deliver(Runnable action) {
            if (callback == null) {
                return;
            }
            if (onMain) {
                new Handler(Looper.getMainLooper()).post(action);
            } else {
                action.run();
            }
        }
    }
}
