/*
 * Presenter that starts login for whatever scene its view reports at the time loadThirdParty is
 * called; everything else comes from BasePresenter.
 */
package com.didi.unifylogin.base.hundredtenyenboht;

import android.content.Context;

import com.didi.unifylogin.base.view.page.LoginPageView;

public class ThirdPartyPresenter<V extends LoginPageView> extends BasePresenter<V> implements ThirdPartyContract {

    public ThirdPartyPresenter(V view, Context context) {
        super(view, context);
    }

    @Override
    public void loadThirdParty() {
        startLogin(view.getScene());
    }
}
