/*
 * Bridges the SDK's phone-change listener to a LoginFacade.SuccessCallback. A success is logged
 * and then passed on with the Activity if a callback exists. A failure produces neither a callback
 * nor a log entry.
 */
package com.didi.sdk.foundation.passport.sdk.hundredtenkdqhapn;

import android.app.Activity;

import com.didi.sdk.foundation.passport.PassportEnv;
import com.didi.unifylogin.listener.LoginListeners;

final class PhoneUpdateListener implements LoginListeners.ModifyPhoneListener {

    final LoginFacade.SuccessCallback callback;

    PhoneUpdateListener(LoginFacade.SuccessCallback callback) {
            this.callback = callback;
        }

    @Override
    public void onSuccess(Activity activity) {
        PassportEnv.INSTANCE.getLogger().info("driver login sdk update phone number success!");
        if (callback != null) {
            callback.onSuccess(activity);
        }
    }

    @Override
    public void onFailure() {

    }

}
