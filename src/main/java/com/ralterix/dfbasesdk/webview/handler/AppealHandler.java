/*
 * A web-page JS handler that answers a single method with the order id and FAQ type it was built
 * with. handle answers only getAppealParams and returns false for every other method. The answer
 * goes out through the result callback of the base class. release clears that callback.
 */
package com.ralterix.dfbasesdk.webview.handler;

import com.ralterix.dfbasesdk.webview.JsResponse;

import org.json.JSONObject;

/**
 * 人脸申诉页面处理: the page asks for the order and the question type of the appeal.
 */
public class AppealHandler extends AbstractJsHandler {
    /**
     * Package-private; the method name the page must call.
     */
    static final String METHOD_GET_APPEAL_PARAMS = "getAppealParams";

    private final String orderId;
    private final int faqType;

    /**
     * Package-private, so only this package can create it with the appeal's order and type.
     */
    AppealHandler(String orderId, int faqType) {
        this.orderId = orderId;
        this.faqType = faqType;
    }

    /** Answers getAppealParams through the result callback; other methods are not handled. */
    @Override
    public boolean handle(String method, JSONObject params) {
        // Any other method is reported as not handled by returning false.
        if (!METHOD_GET_APPEAL_PARAMS.equals(method)) {
            return false;
        }
        // The request params are ignored; the reply holds the method name and the two fields.
        dispatchResult(new JsResponse(method).put("orderId", orderId).put("faqType", faqType));
        return true;
    }

    @Override
    public void release() {
        // Sets the base class's result callback to null.
        setResultCallback(null);
    }
}
