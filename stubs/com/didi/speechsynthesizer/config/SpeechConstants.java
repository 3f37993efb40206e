// Stand-in for the speech SDK's constants.
package com.didi.speechsynthesizer.config;

public final class SpeechConstants {
    /** Added to server err_no values so they stay apart from local codes such as 3004 and 4001. */
    public static final int SERVER_ERROR_START = 5000;

    private SpeechConstants() {
    }
}
