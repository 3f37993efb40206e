// Stand-in for a sign server reply (Gson bean).
package com.didi.payment.sign.sdk.server.bean;

public class SignStatus {
}
