/*
 * Adapts a LoginFacade.SuccessCallback to the SDK's password-change listener. A success is logged
 * and, when a callback was given, forwarded with the SDK's Activity. A failure is ignored without
 * logging.
 */
package com.didi.sdk.foundation.passport.sdk.hundredtenkdqhapn;

import android.app.Activity;

import com.didi.sdk.foundation.passport.PassportEnv;
import com.didi.unifylogin.listener.LoginListeners;

final class PasswordUpdateListener implements LoginListeners.ModifyPasswordListener {

    final LoginFacade.SuccessCallback callback;

    PasswordUpdateListener(LoginFacade.SuccessCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Activity activity) {
        PassportEnv.INSTANCE.getLogger().info("driver login sdk update password success!");
        if (callback != null) {
            callback.onSuccess(activity);
        }
    }

    @Override
    public void onFailure() {

    }

}
