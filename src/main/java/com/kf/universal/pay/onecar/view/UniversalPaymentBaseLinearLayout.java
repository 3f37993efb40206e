/*
 * LinearLayout whose intercept flag, when set, takes every touch gesture away from its children;
 * being clickable, it also consumes taps no child handles.
 */
package com.kf.universal.pay.onecar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Description: 通用支付基础LinearLayout
 */
public class UniversalPaymentBaseLinearLayout extends LinearLayout {

    protected int mState;

    public UniversalPaymentBaseLinearLayout(Context context) {
        this(context, null);
    }

    public UniversalPaymentBaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    private boolean intercept;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When true, children receive no further events of the gesture; the default false passes
        // touches on to them.
        return intercept;
    }
}
