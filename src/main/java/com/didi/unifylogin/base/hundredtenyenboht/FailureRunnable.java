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

    final BasePresenter.TokenCallback presenter;

    FailureRunnable(BasePresenter.TokenCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // The failure toast and the OneKeyHelper reset always happen first, then one of three
        // follow-ups runs.
        presenter.basePresenter.view.showToast(presenter.basePresenter.context.getString(R.string.login_unify_login_fail));
        OneKeyHelper.reset();
        DebugLog.log(presenter.basePresenter.tag + "getThirdPartyToken() onFailure :" + presenter.basePresenter.model.getScene().getCode() + "  " + presenter.result.isOneKeyLogin());
        // A third-party bind with a one-key token falls back to binding a phone number and skips
        // the retry dialog.
        if (presenter.basePresenter.model != null && presenter.basePresenter.model.getScene() == LoginScene.SCENE_THIRD_ONE_BIND_LOGIN
                && presenter.result.isOneKeyLogin()) {
            presenter.basePresenter.view.showErrorMessage(R.string.login_unify_onekey_get_token_error);
            new EventTracker("pub_authorized_login_oauth_fail_sw").send();
            presenter.basePresenter.changeState(LoginState.STATE_BIND_THIRD_PHONE);
            return;
        }
        // 支持一键登录时，重试次数超过2次则弹框提示换其他方式登录
        if (presenter.result.isOneKeyLogin() && OneKeyHelper.isSupported()) {
            int retryCount = OneKeyHelper.getRetryCount();

            // Counts 0 to 2 fall through to the plain error message; the dialog starts at 3.
            if (retryCount > 2 && LoginConfig.isOneKeyEnabled()) {
                // 获得当前token的来源
                int tokenFrom = "oneKeyCL".equals(presenter.result.getFrom())
                        ? 2
                        : 1;

                new EventTracker("pub_passport_app_login_other_sw")
                        .addParam("token_from", tokenFrom)
                        .send();

                presenter.basePresenter.view.showDialog(presenter.basePresenter.context.getString(R.string.login_unify_login_authorize_failed),
                        presenter.basePresenter.context.getString(R.string.login_unify_login_with_other_way),
                        presenter.basePresenter.context.getString(R.string.login_unify_third_hint),
                        presenter.basePresenter.context.getString(R.string.login_unify_third_party_cancel_btn),
                        new NextClickListener(this), new CancelClickListener(this));
                return;
            }
        }
        // Reached for non-one-key results, unsupported one-key, too few retries, or one-key
        // disabled in LoginConfig.
        presenter.basePresenter.view.showErrorMessage(R.string.login_unify_onekey_get_token_error);
    }
}
