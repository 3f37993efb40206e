/*
 * Adapts an RPC callback that carries a BaseResponse into a typed PayServiceCallback. An errno of
 * 0 has its data parsed into responseClass and reported as success. A non-zero errno is forwarded
 * with the server's code and message. Transport errors, empty parse results and exceptions are all
 * reported as code -1 with the localized net-failed string. The path is only used in log lines,
 * and nothing here sets it, so it stays empty.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpCallback<T> implements RpcService.Callback<BaseResponse> {
    private final Class<T> responseClass;
    private final Context context;
    private final PayServiceCallback<T> callback;
    private static final String TAG = "HttpCallback";

    private String path = "";

    public HttpCallback(Context context, Class<T> responseClass, PayServiceCallback<T> callback) {
        this.responseClass = responseClass;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleResponse(response);
    }

    public void handleResponse(BaseResponse response) {

        try {
            if (response.errno == 0) {
                // Missing data is parsed as an empty JSON object rather than skipped.
                String responseString = "{}";
                if (response.data != null) {
                    responseString = response.data.toString();
                }
                LogUtil.d(TAG, "success [" + path + "] : " + responseString);

                if (callback != null) {
                    T t = JsonUtil.objectFromJson(responseString, responseClass);
                    // A parse that gives null counts as a network failure, not a success.
                    if (t != null) {
                        callback.onSuccess(t);
                    } else {
                        callback.onFail(
                                new Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + path + "] : " + response.errno + " - " + response.errmsg);
                if (callback != null) {
                    // The server's values are passed on unchanged; for example, errno 101 becomes
                    // Error code 101.
                    callback.onFail(new Error(response.errno, response.errmsg));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }


    @Override
    public void onFailure(IOException exception) {
        // Every IO failure maps to code -1, the same code used for parse failures.
        LogUtil.d(TAG, "fail [" + path + "] : " + exception.getMessage());
        if (callback != null) {
            callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }

}
