/*
 * Handles the cancel button of the switch-login dialog that FailureRunnable shows; a click only
 * sends a tracking event and changes no state.
 */
package com.didi.unifylogin.base.hundredtenyenboht;

import android.view.View;

import com.didi.unifylogin.utils.EventTracker;

//用户点击取消
class CancelClickListener implements View.OnClickListener {

    final FailureRunnable failureRunnable;

    CancelClickListener(FailureRunnable failureRunnable) {
        this.failureRunnable = failureRunnable;
    }

    @Override
    public void onClick(View v) {
        new EventTracker("pub_passport_app_login_other_cancel_ck").send();
    }
}
