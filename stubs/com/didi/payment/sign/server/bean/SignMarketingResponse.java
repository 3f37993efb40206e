// Stand-in for the sign marketing reply (Gson bean).
package com.didi.payment.sign.server.bean;

public class SignMarketingResponse {
    public int errNo;
}
