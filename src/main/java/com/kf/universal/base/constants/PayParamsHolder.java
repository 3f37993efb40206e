/*
 * The enum's single constant is a singleton created when the class is first used. The field is
 * volatile, so a value set on one thread is seen by readers on other threads, and it stays null
 * until setPayParams is called.
 */
package com.kf.universal.base.constants;

import com.kf.universal.open.param.UniversalPayParams;

/**
 * The params of the payment in progress, for the analytics events.
 */
public enum PayParamsHolder {
    instance;

    private volatile UniversalPayParams payParams;

    public UniversalPayParams getPayParams() {
        return payParams;
    }

    /** The pay module's caller hands in the params of the payment it starts. */
    public void setPayParams(UniversalPayParams payParams) {
        this.payParams = payParams;
    }
}
