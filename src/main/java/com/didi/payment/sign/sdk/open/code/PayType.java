/*
 * Integer ids for the password-free payment channels, plus a check that an id is one of the five
 * listed.
 */
package com.didi.payment.sign.sdk.open.code;

/**
 * 免密支付支持的各个通道
 */
public class PayType {

    /**
     * 支付宝免密支付
     */
    public static final int ALIPAY = 134;
    /**
     * 微信免密支付
     */
    public static final int WECHAT = 133;

    /**
     * 银联无卡免密
     */
    public static final int UNIONPAY = 183;

    /**
     * Net-bank channel; accepted by isValidChannel.
     */
    public static final int NETBANK = 408;


    /**
     * 微信免密支付第2版
     */
    public static final int WECHAT_V2 = 194;


    /**
     * Any id outside the five constants gives false, e.g. 183 is true and 100 is false.
     */
    public static boolean isValidChannel(int channel){
        return channel == ALIPAY || channel == WECHAT || channel == UNIONPAY||channel==NETBANK||channel==WECHAT_V2;
    }
}
