/*
 * Builds request parameter maps for the sign, cancel, poll and query calls and sends them through
 * one RPC proxy created in the constructor against the pay host. Each call starts from ParamUtil's
 * base parameters, then adds its channel and optional keys. For WECHAT_V2 it also adds
 * sign_scene=1. Results reach the caller only through the RpcService.Callback passed in.
 */
package com.didi.payment.sign.sdk.server;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.util.HostUtil;
import com.didi.payment.base.util.ParamUtil;
import com.didi.payment.sign.sdk.open.code.PayType;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.util.HashMap;

public class SignApiImpl implements SignApi {

    private Context context;
    private SignRpcService rpcService;

    //渠道
    public final static String CHANNEL_ID = "channel_id";

    //绑定类型
    public final static String BIND_TYPE = "bind_type";
    public final static String SIGN_CHANNEL_APPID = "sign_channel_appid";
    // 回跳地址
    public final static String RETURN_URL = "return_url";
    //轮询签约次数
    public final static String POLLING_TIMES = "polling_times";

    /**
     * SIGN_SCENE and SIGN_SCENE_KEY hold the same key string; only SIGN_SCENE is used in this
     * class.
     */
    public final static String SIGN_SCENE = "sign_scene";

    public final static String SIGN_SCENE_KEY = "sign_scene";

    public final static String ACTION_TYPE = "action_type";

    public SignApiImpl(Context context){
        this.context = context;

        // When HostUtil yields null or empty, the fixed default host is used instead.
        String url = HostUtil.getPayHost(context);
        if (TextUtils.isEmpty(url)){
            url = "https://pay.example";
        }

        // The proxy is built once, and all four calls share it and its base URL.
        rpcService = new RpcServiceFactory(context).newRpcService(SignRpcService.class, url);
    }

    /**
     * Each request starts from this map and puts its own keys into it.
     */
    private HashMap<String, Object> baseParams(){
        return ParamUtil.getBaseParams(context);
    }

    @Override
    public void sign(int channel, int bindType, String channelAppId, String returnUrl, RpcService.Callback<SignResult> callback){
        final HashMap<String, Object> params = baseParams();
        params.put(BIND_TYPE, bindType);
        params.put(CHANNEL_ID, channel);
        // A null or empty app id or return URL is left out entirely rather than sent as an empty
        // value.
        if (!TextUtils.isEmpty(channelAppId)) {
            params.put(SIGN_CHANNEL_APPID, channelAppId);
        }
        if (!TextUtils.isEmpty(returnUrl)){
            params.put(RETURN_URL, returnUrl);
        }
        // Channel 194 (WECHAT_V2) gets sign_scene=1; other channels such as 133 send no scene key.
        if (channel == PayType.WECHAT_V2){
            params.put(SIGN_SCENE, 1);
        }
        rpcService.sign(params, callback);
    }

    @Override
    public void cancelSign(int channel, int actionType, RpcService.Callback<SignCancelResult> callback){
        final HashMap<String, Object> params = baseParams();
        params.put(CHANNEL_ID, channel);
        // Zero or negative values omit action_type; e.g. UNSIGN (13) is sent and 0 is not.
        if (actionType > 0){
            params.put(ACTION_TYPE, actionType);
        }
        if (channel == PayType.WECHAT_V2){
            params.put(SIGN_SCENE, 1);
        }
        rpcService.cancel(params, callback);
    }

    @Override
    public void pollSignStatus(int channel, int pollingTimes, int actionType, RpcService.Callback<SignStatus> callback){
        final HashMap<String, Object> params = baseParams();
        params.put(CHANNEL_ID, channel);
        // polling_times is always sent, even when it is zero.
        params.put(POLLING_TIMES, pollingTimes);
        if (actionType > 0){
            params.put(ACTION_TYPE, actionType);
        }
        if (channel == PayType.WECHAT_V2){
            params.put(SIGN_SCENE, 1);
        }
        rpcService.pollingQuery(params, callback);
    }

    @Override
    public void querySignStatus(RpcService.Callback<SignStatus> callback){
        final HashMap<String, Object> params = baseParams();
        // No channel is sent; the query carries only the base parameters.
        rpcService.signInfo(params, callback);
    }
}
