/*
 * Cancels a channel's password-free payment. cancelSign records the channel, shows the view's
 * loading, and sends a CancelSignParam through the sign API with a CancelSignCallback that carries
 * this presenter. onCancelSuccess then passes the channel on to the view.
 */
package com.didi.payment.sign.cancel;

import com.didi.payment.sign.sdk.open.SignApiFactory;
import com.didi.payment.sign.sdk.open.param.CancelSignParam;

/**
 * Presenter of the sign-settings page: cancels a channel's password-free payment and hands the
 * reply to CancelSignCallback.
 */
public class SignPresenter {
    final SignView view;
    /**
     * Holds the channel of the latest cancelSign call; each new call overwrites it.
     */
    int channelId;

    public SignPresenter(SignView view) {
        this.view = view;
    }

    public void cancelSign(int channelId) {
        this.channelId = channelId;
        CancelSignParam param = new CancelSignParam(channelId);
        view.showLoading();
        SignApiFactory.getImpl().cancelSign(param, new CancelSignCallback(this, param, channelId));
    }

    void onCancelSuccess(int channelId) {
        view.onUnsigned(channelId);
    }
}
