/*
 * Lists what SignPresenter drives on the page: showing and hiding loading, giving its context and
 * activity, opening URLs, and hearing that a channel was unsigned.
 */
package com.didi.payment.sign.cancel;

import android.app.Activity;
import android.content.Context;

/**
 * The sign-settings page as its presenter sees it.
 */
public interface SignView {
    void showLoading();

    void hideLoading();

    Context getContext();

    Activity getActivity();

    void openUrl(String url);

    /** The channel's password-free payment has been cancelled. */
    void onUnsigned(int channelId);
}
