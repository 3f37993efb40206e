// Stand-in for the DiFace SDK's result: the session it belongs to and its result code.
package com.didichuxing.diface.core;

public final class DiFaceResult {

    public enum ResultCode {
        USER_TOKEN_INVALIDATE(2, 1, "user token invalid"),
        PARAM_INVALID(2, 2, "invalid parameters"),
        NOT_INITIALIZED(2, 3, "face sdk not initialized"),
        FACE_UNAVAILABLE(2, 4, "face capture unavailable");

        public final int resultCode;
        public final int subCode;
        public final String resultMessage;

        ResultCode(int resultCode, int subCode, String resultMessage) {
            this.resultCode = resultCode;
            this.subCode = subCode;
            this.resultMessage = resultMessage;
        }
    }

    private final String sessionId;
    public final String faceId;
    public final String requestId;
    public final ResultCode resultCode;

    public DiFaceResult(String sessionId, ResultCode resultCode) {
        this.sessionId = sessionId;
        this.faceId = null;
        this.requestId = null;
        this.resultCode = resultCode;
    }

    public String sessionId() {
        return sessionId;
    }
}
