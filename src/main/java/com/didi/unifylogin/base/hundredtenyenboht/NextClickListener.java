/*
 * Handles the Next button of the switch-login dialog. It sends a tracking event, then moves the
 * presenter, reached through the failure runnable's token callback, to the phone-input state.
 */
package com.didi.unifylogin.base.hundredtenyenboht;

import android.view.View;

import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.utils.EventTracker;

//用户点击下一步
class NextClickListener implements View.OnClickListener {

    final FailureRunnable failureRunnable;

    NextClickListener(FailureRunnable failureRunnable) {
        this.failureRunnable = failureRunnable;
    }

    @Override
    public void onClick(View v) {
        new EventTracker("pub_passport_app_login_other_next_ck").send();
        failureRunnable.tokenCallback.basePresenter.changeState(LoginState.STATE_INPUT_PHONE);
    }
}
