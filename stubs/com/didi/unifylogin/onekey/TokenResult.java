// Stand-in for the one-key login SDK's token result.
package com.didi.unifylogin.onekey;

public class TokenResult {
    private final boolean oneKeyLogin;
    private final String from;
    private final String token;

    public TokenResult(boolean oneKeyLogin, String from) {
        this(oneKeyLogin, from, null);
    }

    public TokenResult(boolean oneKeyLogin, String from, String token) {
        this.oneKeyLogin = oneKeyLogin;
        this.from = from;
        this.token = token;
    }

    public boolean isOneKeyLogin() {
        return oneKeyLogin;
    }

    /** Where the token was asked: "oneKeyCL" for the carrier, "thirdParty" otherwise. */
    public String getFrom() {
        return from;
    }

    /** The token handed out, or null when the request failed. */
    public String getToken() {
        return token;
    }
}
