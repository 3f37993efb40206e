/*
 * Adds whole-flow success and abort notifications to the per-result callback.
 */
package com.didi.payment.sign.sdk.open.hundredtenkdqhapn;

/**
 * 签约流程回调
 */
public interface SignFlowCallback extends SignResultCallback{

    /**
     * 签约流程成功
     */
    void onSuccess();

    void onAbort();
}
