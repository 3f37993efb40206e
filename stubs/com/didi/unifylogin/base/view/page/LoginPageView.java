// Stand-in for the login SDK's page view contract.
package com.didi.unifylogin.base.view.page;

import android.view.View;

import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.utils.LoginState;

public interface LoginPageView {
    LoginScene getScene();

    void showError(int code);

    void showToast(String text);

    void showErrorMessage(int resId);

    void showDialog(String title, String message, String positive, String negative,
                    View.OnClickListener onPositive, View.OnClickListener onNegative);

    void showLoading();

    void hideLoading();

    void onLoginSuccess();

    /** The login flow moves to another page. */
    void onStateChanged(LoginState state);
}
