/*
 * Sets the title and message of an AlertDialog once, in the constructor. setButtons routes both
 * button clicks to one DialogListener.
 */
package com.didi.sdk.business.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A dialog with a title, a message and up to two buttons: the negative one calls
 * DialogListener.cancel(), the positive one DialogListener.submit(). A null text leaves its button
 * out.
 */
public class KfDialog extends AlertDialog implements DialogCallback {

    public interface DialogListener {
        void cancel();

        void submit();
    }

    public KfDialog(Context context, CharSequence title, CharSequence message) {
        super(context);
        setTitle(title);
        setMessage(message);
    }

    public void setButtons(CharSequence negative, CharSequence positive, DialogListener listener) {
        if (negative != null) {
            // listener is only read on a click, so it must be non-null whenever either text is
            // given. Buttons should be set before show(), because AlertDialog lays them out when
            // it is created.
            setButton(BUTTON_NEGATIVE, negative, (dialog, which) -> listener.cancel());
        }
        if (positive != null) {
            setButton(BUTTON_POSITIVE, positive, (dialog, which) -> listener.submit());
        }
    }
}
