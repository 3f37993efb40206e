/*
 * Runs when getting a third-party token fails: it shows a failure toast, resets OneKeyHelper and
 * logs the scene, then takes one of three paths. In the third-party bind scene with a one-key
 * result, it shows an error and moves the presenter to the bind-phone state. After more than two
 * one-key retries with one-key enabled, it sends a tracking event and opens a dialog whose buttons
 * are wired back to this runnable. Any other case shows a plain error message.
 */
package com.didi.unifylogin.base.hundredtenyenboht;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.api.LoginConfig;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.onekey.OneKeyHelper;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.utils.EventTracker;
import com.didi.unifylogin.utils.DebugLog;

//授权失败进行二次确认
class FailureRunnable implements Runnable {

    final BasePresenter.TokenCallback tokenCallback;

    FailureRunnable(BasePresenter.TokenCallback tokenCallback) {
        this.tokenCallback = tokenCallback;
    }

    @Override
    public void run() {
        tokenCallback.basePresenter.view.showToast(tokenCallback.basePresenter.context.getString(R.string.login_unify_login_fail));
        OneKeyHelper.reset();
        DebugLog.log(tokenCallback.basePresenter.tag + "getThirdPartyToken() onFailure :" + tokenCallback.basePresenter.model.getScene().getCode() + "  " + tokenCallback.result.isOneKeyLogin());
        if (tokenCallback.basePresenter.model != null && tokenCallback.basePresenter.model.getScene() == LoginScene.SCENE_THIRD_ONE_BIND_LOGIN
                && tokenCallback.result.isOneKeyLogin()) {
            tokenCallback.basePresenter.view.showErrorMessage(R.string.login_unify_onekey_get_token_error);
            new EventTracker("pub_authorized_login_oauth_fail_sw").send();
            tokenCallback.basePresenter.changeState(LoginState.STATE_BIND_THIRD_PHONE);
            return;
        }
        // 支持一键登录时，重试次数超过2次则弹框提示换其他方式登录
        if (tokenCallback.result.isOneKeyLogin() && OneKeyHelper.isSupported()) {
            int retryCount = OneKeyHelper.getRetryCount();

            // The check is strict, so a retry count of 3 opens the dialog and a count of 2 falls
            // through to the plain error message.
            if (retryCount > 2 && LoginConfig.isOneKeyEnabled()) {
                // 获得当前token的来源
                int tokenFrom = "oneKeyCL".equals(tokenCallback.result.getFrom())
                        ? 2
                        : 1;

                new EventTracker("pub_passport_app_login_other_sw")
                        .addParam("token_from", tokenFrom)
                        .send();

                // The arguments are title, message, confirm label and cancel label, in that order.
                // Next switches the presenter to phone input, and Cancel only records a tracking
                // event.
                tokenCallback.basePresenter.view.showDialog(tokenCallback.basePresenter.context.getString(R.string.login_unify_login_authorize_failed),
                        tokenCallback.basePresenter.context.getString(R.string.login_unify_login_with_other_way),
                        tokenCallback.basePresenter.context.getString(R.string.login_unify_third_hint),
                        tokenCallback.basePresenter.context.getString(R.string.login_unify_third_party_cancel_btn),
                        new NextClickListener(this), new CancelClickListener(this));
                return;
            }
        }
        // Reached for non-one-key results, unsupported one-key, too few retries, or one-key
        // disabled in LoginConfig.
        tokenCallback.basePresenter.view.showErrorMessage(R.string.login_unify_onekey_get_token_error);
    }
}
