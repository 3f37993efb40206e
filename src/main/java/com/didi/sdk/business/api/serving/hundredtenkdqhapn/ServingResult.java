package com.didi.sdk.business.api.serving.hundredtenkdqhapn;

/**
 * 进入服务结果码常量
 */
public interface ServingResult {

    /**
     * 成功，可以进入服务页
     */
    int RESULT_OK = 1;
    /**
     * 失败，不可进入服务页
     */
    int RESULT_FAILED = 2;
    /**
     * 服务异常
     */
    int RESULT_SERVICE_ERROR = 2011;
    /**
     * 超时
     */
    int RESULT_TIMEOUT = 1025;
    /** 已取消 */
    int RESULT_CANCELED = -2;
    /** 未知错误码 */
    int RESULT_UNKNOWN = 4;
}
