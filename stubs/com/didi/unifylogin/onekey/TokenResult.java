// Stand-in for the one-key login SDK's token result.
package com.didi.unifylogin.onekey;

public class TokenResult {
    private final boolean oneKeyLogin;
    private final String from;

    public TokenResult(boolean oneKeyLogin, String from) {
        this.oneKeyLogin = oneKeyLogin;
        this.from = from;
    }

    public boolean isOneKeyLogin() {
        return oneKeyLogin;
    }

    /** Where the token was asked: "oneKeyCL" for the carrier, "thirdParty" otherwise. */
    public String getFrom() {
        return from;
    }
}
