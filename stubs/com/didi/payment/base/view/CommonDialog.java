// Stand-in for the payment SDK's confirm dialog: a message and an OK button.
package com.didi.payment.base.view;

import android.app.AlertDialog;
import android.content.Context;

public final class CommonDialog {
    public interface OnOkListener {
        void onOk();
    }

    private CommonDialog() {
    }

    public static AlertDialog show(Context context, String message, final OnOkListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onOk();
                    }
                })
                .show();
    }
}
