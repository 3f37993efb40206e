/*
 * Builds the common parameter map for each request and hands it, with a callback, to
 * RequestHelper. It also creates RPC service proxies bound to the base URL given at construction.
 * The map is rebuilt on every request from device info, the pay params and the stored common
 * params, so later changes to the stored values apply to the next call. Caller parameters are
 * merged last, so they override any base key.
 */
package com.kf.universal.base.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.didi.sdk.hundredtennywycfc.Suuid;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.CommonParamsUtil;
import com.kf.universal.open.param.UniversalPayParams;

import java.util.HashMap;
import java.util.Map;

public class HttpManager {
    private static final String TAG = "HttpManager";

    private UniversalPayParams payParams;

    private Context context;
    private RequestHelper requestHelper;
    private String baseUrl;

    public HttpManager(Context context, UniversalPayParams params, String eBaseUrl) {
        // SystemUtil must be ready before buildBaseParams reads the version name, model, channel
        // and IMEI through it.
        SystemUtil.init(context);
        this.context = context;
        this.requestHelper = new RequestHelper();
        this.payParams = params;
        this.baseUrl = eBaseUrl;
    }

    public <T extends RpcService> T createService(Class<T> clazz) {
        // A new factory is made on every call, and each service is bound to the baseUrl fixed in
        // the constructor.
        RpcServiceFactory factory = new RpcServiceFactory(context);
        return factory.newRpcService(clazz, baseUrl);
    }

    public Map<String, Object> request(Object callback) {
        return requestHelper.execute(buildBaseParams(), callback);
    }

    /**
     * 发送请求
     *
     * @param params, 请求参数
     * @param callback, 回调
     * @return 请求结果
     */
    public Map<String, Object> request(Map<String, String> params, Object callback) {
        Map<String, String> baseParams = buildBaseParams();
        // Caller entries are copied over the base ones, so a caller "token" replaces the built
        // one. A null or empty map leaves the base set as it is.
        if (!com.didi.sdk.util.collection.CollectionUtil.isEmpty(params)) {
            baseParams.putAll(params);
        }

        return requestHelper.execute(baseParams, callback);
    }

    /**
     * 基本参数
     */
    protected Map<String, String> buildBaseParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appversion", SystemUtil.getVersionName(context));
        params.put("model", SystemUtil.getModel());
        params.put("os", Build.VERSION.RELEASE);
        params.put("channel", SystemUtil.getChannelId());

        if (payParams != null) {
            params.put("oid", payParams.oid);
            params.put("product_id", payParams.bid + "");
            params.put("access_key_id", payParams.accessKeyId + "");
            params.put("token", payParams.outToken);
        }

        // If any step below throws, the remaining steps are skipped but the keys already added are
        // still returned, because the exception is only printed.
        try {
            // 语种
            params.put("lang", "zh-CN");

            // suuid & ddfp & uuid & router
            params.put("suuid", Suuid.get());
            params.put("ddfp", SystemUtil.getIMEI());
            params.put("uuid", CommonParamsUtil.getParam(context, "uuid"));
            // The pay params' own token, when given, is kept over the common one.
            boolean hasOutToken = payParams != null && !TextUtils.isEmpty(payParams.outToken);
            // Without a non-empty outToken, the common "token" replaces whatever was put earlier,
            // including a null or empty outToken.
            if (!hasOutToken) {
                params.put("token", CommonParamsUtil.getParam(context, "token"));
            }
            params.put("app_uni_id", com.didichuxing.security.safecollector.AppUniqueId.get(context));

            // Every stored common param overwrites earlier keys, so a stored "lang" entry replaces
            // "zh-CN". Entries with a null key or value are skipped, and so is "token" when an
            // outToken exists. Values are turned to text with toString.
            Map<String, Object> allRouter = CommonParamsUtil.getAllParams(context);
            for (Map.Entry<String, Object> entry : allRouter.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null
                        || (hasOutToken && "token".equals(entry.getKey()))) {
                    continue;
                }
                params.put(entry.getKey(), entry.getValue().toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 日志中隐藏 token
        Map<String, String> logParams = new HashMap<String, String>(params);
        if (logParams.containsKey("token")) {
            logParams.put("token", "***");
        }
        LogUtil.fi(TAG, "buildBaseParams-> " + logParams.toString());
        return params;
    }
}
