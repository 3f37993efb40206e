/*
 * Retries a password-free cancel when the user confirms a dialog: onOk takes the presenter and
 * parameter held by the given CancelSignCallback and cancels that same channel again.
 */
package com.didi.payment.sign.cancel;

import com.didi.payment.base.view.CommonDialog;

/**
 * Confirming the dialog of a cancel reply sends the cancel again for the same channel.
 */
class CancelDialogListener implements CommonDialog.OnOkListener {
    final CancelSignCallback callback;

    CancelDialogListener(CancelSignCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onOk() {
        callback.presenter.cancelSign(callback.param.channelId);
    }
}
