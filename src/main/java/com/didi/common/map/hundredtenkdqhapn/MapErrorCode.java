/*
 * Declares integer error codes plus methods that obtain a code for a Context and build an Android
 * Dialog for an error code within an Activity. One overload of the dialog method also takes a
 * cancel listener. The constants cover 0 to 20 except 12.
 */
package com.didi.common.map.hundredtenkdqhapn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public interface MapErrorCode {
    int CODE_0 = 0;
    int CODE_1 = 1;
    int CODE_2 = 2;
    int CODE_3 = 3;
    int CODE_4 = 4;
    int CODE_5 = 5;
    int CODE_6 = 6;
    int CODE_7 = 7;
    int CODE_8 = 8;
    int CODE_9 = 9;
    int CODE_10 = 10;
    int CODE_11 = 11;
    int CODE_13 = 13;
    int CODE_14 = 14;
    int CODE_15 = 15;
    int CODE_16 = 16;
    int CODE_17 = 17;
    int CODE_18 = 18;
    int CODE_19 = 19;
    int CODE_20 = 20;

    int getErrorCode(Context context);

    Dialog getErrorDialog(Activity activity, int errorCode, int requestCode);

    Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener);
}
