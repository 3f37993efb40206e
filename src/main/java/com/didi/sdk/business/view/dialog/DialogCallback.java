/*
 * A single-method interface; KfDialog meets it with the dismiss it inherits from AlertDialog.
 */
package com.didi.sdk.business.view.dialog;

/**
 * Lets a button listener close the dialog that it belongs to.
 */
public interface DialogCallback {
    void dismiss();
}
