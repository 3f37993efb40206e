// Stand-in for the sign server's cancel reply (Gson bean; the field name is the server's).
package com.didi.payment.sign.sdk.server.bean;

public class SignCancelResult {
    public String unsignSrveyUrl;
}
