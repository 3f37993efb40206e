/*
 * Names of analytics events and parameter keys used with OmegaSDK. The string values are exactly
 * what is sent, so renaming a constant is harmless but changing a value changes the reported
 * event.
 */
package com.didi.payment.sign.stat;

public class OmegaConstants {

    public static class EventId{

        public static final String KF_AUTOPAY_POPUP_SW = "kf_autopay_popup_sw";
        public static final String KF_AUTOPAY_POPUP_CLOSE_CK = "kf_autopay_popup_close_ck";
        public static final String KF_AUTOPAY_PAYWAY_ITEM_CK = "kf_autopay_payway_item_ck";
        public static final String KF_AUTOPAY_RETURN_BT_CK = "kf_autopay_return_bt_ck";

        public static final String KF_PAYSET_SIGN_CHANNEL_SW = "kf_payset_sign_channel_sw";
        public static final String KF_PAYSET_SIGN_CHANNEL_CK = "kf_payset_sign_channel_ck";
        public static final String KF_PAYSET_SIGN_CHANNEL_CLOSE_CK = "kf_payset_sign_channel_close_ck";
        public static final String KF_PAYSET_SIGN_CHANNEL_CLOSE_POPUP_CANCEL_CK = "kf_payset_sign_channel_close_popup_cancel_ck";
        public static final String KF_PAYSET_SIGN_CHANNEL_CLOSE_POPUP_CONFIRM_CK = "kf_payset_sign_channel_close_popup_confirm_ck";

        /**
         * trackError sends only the wechat and alipay names from this group: WECHAT and WECHAT_V2
         * both map to the wechat one.
         */
        public static final String TONG_P_X_PASSWORD_FREE_WECHAT_BIND_ERROR= "tong_p_x_password_free_wechat_bind_error";
        public static final String TONG_P_X_PASSWORD_FREE_ALIPAY_BIND_ERROR= "tong_p_x_password_free_alipay_bind_error";
        public static final String TONG_P_X_PASSWORD_FREE_QQ_BIND_ERROR = "tong_p_x_password_free_qq_bind_error";
        public static final String TONG_P_X_PASSWORD_FREE_NETBANK_BIND_ERROR = "tong_p_x_password_free_netbank_bind_error";
        // 19付签约异常
        public static final String TONG_P_X_19PAY_BIND_ERROR = "tong_p_x_19pay__bind_error";

        /**
         * These wallet payment ids use the tone_ prefix, unlike the tong_ bind-error ids above.
         */
        public static final String TONE_P_X_WALLET_PAYMENT_TEHUIFANLI_SW="tone_p_x_wallet_payment_tehuifanli_sw";
        public static final String TONE_P_X_WALLET_PAYMENT_TEHUIFANLI_CK="tone_p_x_wallet_payment_tehuifanli_ck";
        public static final String TONE_P_X_WALLET_PAYMENT_TRAVELCARD_SW="tone_p_x_wallet_payment_travelcard_sw";
        public static final String TONE_P_X_WALLET_PAYMENT_TRAVELCARD_CK="tone_p_x_wallet_payment_travelcard_ck";
        public static final String TONE_P_X_WALLET_PAYMENT_PAYMENT_GUIDE_CK="tone_p_x_wallet_payment_payment_guide_ck";
        public static final String TONE_P_X_WALLET_PAYMENT_PAYMENT_INSURED_CK="tone_p_x_wallet_payment_payment_insured_ck";
    }

    /**
     * OmegaTracker.track fills PASSENGER_ID and CITY_ID on every call; the other keys are left for
     * callers to add.
     */
    public static class CommonParams {
        public static final String AUTO_PAY_STATUS = "auto_pay_status";
        public static final String BT_TXT = "bt_txt";
        public static final String PAY_CHANNEL = "pay_channel";
        public static final String PASSENGER_ID = "passenger_id";
        public static final String CITY_ID = "city_id";
        /**
         * Same string as SignApiImpl.CHANNEL_ID, but a separate constant.
         */
        public static final String CHANNEL_ID = "channel_id";
    }
}
