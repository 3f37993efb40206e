/*
 * Declares what a third-party login view offers: getting and setting its scene, giving an error
 * code, showing loading, reacting to auth and login results, and navigating or changing login
 * state.
 */
package com.didi.unifylogin.base.hundredtenyenboht;

import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.utils.LoginState;

public interface ThirdPartyView {

    public LoginScene getScene();

    public void setScene(LoginScene loginScene);

    public int getErrorCode();

    public void showLoading();

    public void onAuthSuccess();

    public void onLoginSuccess(BaseLoginSuccessResponse response);

    public void onLoginFailed();

    public void navigateTo(LoginState state);

    public void changeState(LoginState state);
}
