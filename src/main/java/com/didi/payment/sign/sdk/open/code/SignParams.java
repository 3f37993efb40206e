/*
 * Action codes sent as action_type; SignApiImpl includes that key only when the value is above
 * zero, so each code here is sent.
 */
package com.didi.payment.sign.sdk.open.code;

/**
 * 调用免密所用参数
 */
public class SignParams {
    public static class ActionType{
        /**
         * 请求免密
         */
        public static final int SIGN = 1;

        /**
         * 轮询免密
         */
        public static final int POLLING = 24;

        /**
         * 取消免密
         */
        public static final int UNSIGN = 13;

        /**
         * 获取已签约的渠道
         */
        public static final int CHECK_STATUS = 28;
    }
}
