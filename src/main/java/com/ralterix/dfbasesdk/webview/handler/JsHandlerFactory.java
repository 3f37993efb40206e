/*
 * Chooses a JS handler by scene name. Any other scene, or a null one, falls back to a no-op
 * handler.
 */
package com.ralterix.dfbasesdk.webview.handler;

public class JsHandlerFactory {
    public static JsHandler create(String scene, String orderId, int faqType, String url) {
        JsHandler handler;
        if ("scene_appeal".equals(scene)) {
            handler = new AppealHandler(orderId, faqType);
        } else if ("scene_sign_face_agreement".equals(scene)) {
            // Plain substring test: a url with "va=1" anywhere in it gives true. The url must be
            // non-null for this scene.
            boolean vaFlag = url.contains("va=1");
            handler = new SignFaceAgreementHandler(vaFlag);
        } else {
            handler = new NoOpJsHandler();
        }
        return handler;
    }
}
