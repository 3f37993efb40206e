// Stand-in for the password-free signing SDK's open API (see SignApiFactory).
package com.didi.payment.sign.sdk.open;

import com.didi.payment.sign.sdk.open.callback.SignCallback;
import com.didi.payment.sign.sdk.open.hundredtenkdqhapn.SignResultCallback;
import com.didi.payment.sign.sdk.open.param.CancelSignParam;
import com.didi.payment.sign.sdk.open.param.QuerySignStatusParam;
import com.didi.payment.sign.sdk.open.param.SignParam;

public interface ISignApi {
    void sign(SignParam param, SignCallback callback);

    void querySignStatus(QuerySignStatusParam param, SignResultCallback callback);

    void cancelSign(CancelSignParam param, SignResultCallback callback);
}
