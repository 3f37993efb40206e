// Stand-in for the sign SDK's sign flow callback.
package com.didi.payment.sign.sdk.open.callback;

import com.didi.payment.sign.sdk.open.hundredtenkdqhapn.SignResultCallback;

public interface SignCallback extends SignResultCallback {
    /** Polling for the result has started. */
    void onPullStart();

    /** The user went on to sign in the wallet app itself. */
    void onRealSign();
}
