/*
 * Interface constants for the broad-order code: timeouts and an hour in milliseconds, retry and
 * limit counts, server error codes and strive types.
 */
package com.didi.sdk.business.broadorder;

public interface BroadOrderConfig {

    long TIMEOUT_MS = 15000;
    long TIMEOUT_3S = 3000;
    long TIMEOUT_8 = 8;
    // 一小时
    long ONE_HOUR_MS = 60 * 60 * 1000;

    long RETRY_3 = 3;

    int LIMIT_THREE = 3;
    int LIMIT_SIX = 6;

    interface ErrorCode {
        int ERROR_NONE = 0;
        int ERROR_NEG_10003 = -10003;
        int ERROR_15002 = 15002;
        int ERROR_15004 = 15004;
        int ERROR_15005 = 15005;
        int ERROR_15100 = 15100;
        int ERROR_15101 = 15101;
        int ERROR_15011 = 15011;
        int ERROR_15011_B = 15011;
    }

    interface StriveType {
        int STRIVE_NORMAL = 1;

        /**
         * This has the same value as STRIVE_NORMAL, so a check for 1 matches both names.
         */
        int STRIVE_HH = 1;

        int STRIVE_THREE = 3;
        int STRIVE_NONE = 0;
    }
}
