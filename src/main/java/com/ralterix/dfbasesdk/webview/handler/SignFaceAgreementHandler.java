/*
 * Handles the face-agreement signing call by posting three things in order: the built JS response
 * string, an AgreementState from the "agree" value, and a page-close event. Only
 * "signFaceAgreement" returns true.
 */
package com.ralterix.dfbasesdk.webview.handler;

import com.ralterix.dfbasesdk.model.AgreementState;
import com.ralterix.dfbasesdk.utils.EventBus;
import com.ralterix.dfbasesdk.webview.JsResponse;
import com.ralterix.dfbasesdk.webview.PageCloseEvent;

import org.json.JSONObject;

/**
 * 人脸协议签约处理
 * 页面链接带有入参va=1时vaFlag为true，此时release不再发送默认的AgreementState
 */
public class SignFaceAgreementHandler implements JsHandler {
    private final boolean vaFlag;

    /**
     * Package-private, so JsHandlerFactory in the same package is the one that creates it.
     */
    SignFaceAgreementHandler(boolean vaFlag) {
        this.vaFlag = vaFlag;
    }

    @Override
    public boolean handle(String method, JSONObject params) {
        // A null method throws here, because a switch on a String dereferences it.
        switch (method) {
            case "signFaceAgreement":
                // optInt yields 0 when "agree" is missing or not numeric, and 0 maps to DISAGREE.
                int signFaceAgreement = params.optInt("agree");
                String outCallback = new JsResponse(method)
                        .put("agree", signFaceAgreement)
                        .build();
                EventBus.post(outCallback);
                EventBus.post(new AgreementState(signFaceAgreement));
                EventBus.post(new PageCloseEvent());
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void release() {
        if (!vaFlag) {
            EventBus.post(new AgreementState());
        }
    }
}
