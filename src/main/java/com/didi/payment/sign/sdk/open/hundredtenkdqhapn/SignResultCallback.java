package com.didi.payment.sign.sdk.open.hundredtenkdqhapn;

/**
 * 签约结果回调
 */
public interface SignResultCallback {

    /**
     * @param statusCode 结果状态码
     * @param msg 结果默认相关描述
     * @param data 具体数据成功时返回具体签约结果的JSON格式字符串，失败时为空
     */
    void onResult(int statusCode, String msg, String data);
}
