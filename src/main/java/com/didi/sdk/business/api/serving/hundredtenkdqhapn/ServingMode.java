package com.didi.sdk.business.api.serving.hundredtenkdqhapn;

/**
 * 服务模式
 */
public interface ServingMode {

    /**
     * 无服务模式
     */
    int MODE_NONE = 0;
    /**
     * 单一模式
     */
    int MODE_SINGLE = 1;
    /**
     * 多模式并存
     */
    int MODE_BOTH = 2;
}
