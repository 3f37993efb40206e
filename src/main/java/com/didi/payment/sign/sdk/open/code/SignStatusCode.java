package com.didi.payment.sign.sdk.open.code;

/**
 * 签约结果返回码
 */
public class SignStatusCode {

    /**
     * 未初始化
     */
    public static final int NONE = 0;

    /**
     * 成功
     */
    public static final int SUCCESS_CODE = 1;

    /**
     * 未知错误
     */
    public static final int ERROR = -1;

    /**
     * 用户取消
     */
    public static final int CANCELLED = -2;

    /**
     * 网络异常
     */
    public static final int NETWORK_ERROR = -3;

    /**
     * 签约超时
     */
    public static final int TIMEOUT = -4;

    /**
     * 显示message msg
     */
    public static final int SHOW_MESSAGE = -5;

    /**
     * 无效参数
     */
    public static final int INVALID_PARAM = -6;

    /**
     * 不支持的操作
     */
    public static final int NOT_SUPPORTED = -7;

    /**
     * server 繁忙，网络异常
     */
    public static final int SERVER_BUSY = -8;

    /**
     * 登录异常
     */
    public static final int LOGIN_REQUIRED = -9;
}
