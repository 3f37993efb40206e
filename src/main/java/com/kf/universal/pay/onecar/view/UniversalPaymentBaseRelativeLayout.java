/*
 * RelativeLayout variant of the same clickable container: setting the intercept flag takes all
 * touch gestures from its children.
 */
package com.kf.universal.pay.onecar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Description: 通用支付基础RelativeLayout
 */
public class UniversalPaymentBaseRelativeLayout extends RelativeLayout {

    public UniversalPaymentBaseRelativeLayout(Context context, AttributeSet attrs) {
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
        // The flag is read again on each event while a child holds the gesture, so setting it
        // mid-gesture cancels that child and takes the rest.
        return intercept;
    }
}
