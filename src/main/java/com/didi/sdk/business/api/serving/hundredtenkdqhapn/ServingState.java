package com.didi.sdk.business.api.serving.hundredtenkdqhapn;

/**
 * 服务状态常量
 */
public interface ServingState {

    /**
     * 空闲状态
     */
    int STATE_IDLE = 0;
    /**
     * 服务中状态
     */
    int STATE_SERVING = 1;
    /**
     * 出行与结单状态
     */
    int STATE_DONE = 2;
}
