/*
 * Declares the face-verification contracts: parameter classes for driver requests
 * (CarFaceSetupParams) and user requests (FaceSetupParams), and callback interfaces that return
 * either a UserFaceVerifyResult or a bare code. The classes are plain public fields with no checks
 * beyond isIllegal, and the callback subinterfaces add nothing to their parents.
 */
package com.didi.sdk.business.api;

import android.text.TextUtils;

/**
 * Face-verification contracts: what a verification is asked with and how its result comes back.
 */
public interface FaceVerifyServiceProvider {

    class FaceVerifyParams {
        public int bizCode;
    }

    /** A driver (car) verification. Without an access token the driver's own token is used. */
    class CarFaceSetupParams extends FaceVerifyParams {
        public String accessToken;
        public String sessionId;
        public String orderId;
        public String guideNotesTitle;
        public String guideNotesContent;

        /** A verification needs a business code and a session. */
        public boolean isIllegal() {
            // For example, bizCode 0, or a null or empty sessionId, makes it illegal, while
            // bizCode 3 with sessionId "s" passes; orderId and accessToken are not checked.
            return bizCode <= 0 || TextUtils.isEmpty(sessionId);
        }
    }

    interface ResultCallback {

        void handleCallback(UserFaceVerifyResult result);
    }

    interface CarFaceVerifyCallback extends ResultCallback {
    }

    class FaceRequest {
        public int bizCode;
        public String greatId;
    }

    /** A user verification. */
    class FaceSetupParams extends FaceRequest {
        public String token;
        public boolean debug;
    }

    interface ServiceListener {

        void onFinish(int code);
    }

    interface UserFaceVerifyCallback extends ServiceListener {
    }

    class UserFaceVerifyResult {
        public String faceId;
        public String requestId;
        public int resultCode;
        public int subCode;
        public String resultMessage;
        public String resultSessionId;
        /**
         * Boxed, so null tells an absent value apart from 0, unlike subCode.
         */
        public Integer resultSubCode;
        public Integer resultStatus;
    }
}
