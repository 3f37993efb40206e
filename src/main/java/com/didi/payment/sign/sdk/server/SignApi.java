package com.didi.payment.sign.sdk.server;

import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.RpcService;

/**
 * Results come back through RpcService callbacks. SignApiImpl adds the base params to every call,
 * adds sign_scene 1 for WECHAT_V2, and leaves out an actionType of zero or less.
 */
public interface SignApi {

    /**
     * 签约
     * @param channel  渠道
     * @param bindType 绑定类型
     * @param channelAppId 签约渠道的appid
     * @param callback 回调
     */
    void sign(int channel, int bindType, String channelAppId, String returnUrl, RpcService.Callback<SignResult> callback);

    /**
     * 解约
     * @param channel 渠道
     * @param actionType 请求时机（业务码）
     * @param callback 回调
     */
    void cancelSign(int channel, int actionType, RpcService.Callback<SignCancelResult> callback);

    /**
     * 轮询签约状态
     * @param channel 渠道
     * @param pollingTimes 轮询服务次数
     * @param actionType 请求时机
     * @param callback 回调
     */
    void pollSignStatus(int channel, int pollingTimes, int actionType, RpcService.Callback<SignStatus> callback);

    /**
     * 查询签约状态
     * @param callback 回调
     */
    void querySignStatus(RpcService.Callback<SignStatus> callback);
}
