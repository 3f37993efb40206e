/*
 * A KfDialog under its own name that passes the title and message through unchanged.
 */
package com.didi.sdk.business.view.dialog;

import android.content.Context;

/**
 * The two-button dialog that intercept prompts build; its button listeners dismiss it.
 */
public class CommonDialog extends KfDialog {

    public CommonDialog(Context context, CharSequence title, CharSequence message) {
        super(context, title, message);
    }
}
