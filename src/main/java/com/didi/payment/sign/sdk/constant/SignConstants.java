/*
 * Codes for server responses to sign requests. The callback shown compares only against SUCCESS
 * (0), while SignStatusCode uses 1 for its success code.
 */
package com.didi.payment.sign.sdk.constant;

public class SignConstants {

    public static class ResponseCode{
        /**
         * 成功
         */
        public static final int SUCCESS = 0;

        /**
         * 参数错误
         */
        public static final int PARAM_ERROR = 101;

        /**
         * 用户未登录
         */
        public static final int NEED_LOGIN= 10006;

        /**
         * 未知错误
         */
        public static final int OTHER_ERROR = 10608;
    }

}
