/*
 * Holds analytics strings: EventKeys holds event ID values and ParamKeys holds parameter names.
 * EventTracker uses five of the ParamKeys names as keys for the order attributes it adds to every
 * event.
 */
package com.kf.universal.base.constants;

public class PayConstants {

    /**
     * Event ID strings, passed as given. Values are not always the field name in snake case, so
     * copy the exact string when adding or comparing one.
     */
    public static class EventKeys {

        /**
         * The cashier group uses the fin_pay_xzyf_ prefix, unlike the kf_ prefix used by the
         * entries below.
         */
        public static final String cashierContractSw = "fin_pay_xzyf_cashier_contract_sw";

        public static final String cashierContractCk = "fin_pay_xzyf_cashier_contract_ck";

        public static final String cashierPolicySelectboxCk = "fin_pay_xzyf_cashier_policy_selectbox_ck";

        public static final String cashierSw = "fin_pay_xzyf_cashier_sw";


        /**
         * From here on each ID starts with kf_, and most continue with pay_.
         */
        public static final String defaultChannel = "kf_pay_default_channel";

        public static final String feeWarningSw = "kf_pay_feeWarning_sw";

        public static final String feeWarningCk = "kf_pay_feewarning_ck";

        /**
         * The end-price entries skip the pay_ segment and use kf_end_price_ instead.
         */
        public static final String endPriceExplainSw = "kf_end_price_explain_sw";

        public static final String endPriceExplainCk = "kf_end_price_explain_ck";

        public static final String endPriceQuestionsSw = "kf_end_price_questions_sw";

        public static final String endPriceQuestionsCk = "kf_end_price_questions_ck";


        /**
         * Economic card IDs share the kf_pay_economic_card_ prefix.
         */
        public static final String economicCardSw = "kf_pay_economic_card_sw";

        public static final String economicCardButtonCk = "kf_pay_economic_card_button_ck";


        /**
         * Bill and goods IDs keep kf_pay_ followed by the page or element name.
         */
        public static final String billSw = "kf_pay_bill_sw";

        public static final String pageBillCk = "kf_pay_page_bill_ck";

        public static final String pageBillRefundCk = "kf_pay_page_bill_refund_ck";

        public static final String goodsIconCk = "kf_pay_goods_icon_ck";

        public static final String goodsTagSw = "kf_pay_goods_tag_sw";

        public static final String payItCk = "kf_pay_payIt_ck";

        public static final String payItSuccessSw = "kf_pay_payIt_success_sw";

        public static final String payWayCk = "kf_pay_payWay_ck";

        /**
         * The bubble entries form their own kf_bubble_ group, split into payWay and prePay
         * subgroups.
         */
        public static final String bubblePayWaySw = "kf_bubble_payWay_sw";

        public static final String bubblePayWayItemCk = "kf_bubble_payWay_item_ck";

        public static final String bubblePayWayOkCk = "kf_bubble_payWay_ok_ck";

        public static final String bubblePrePaySw = "kf_bubble_prePay_sw";

        public static final String bubblePrePayOkCk = "kf_bubble_prePay_ok_ck";

        public static final String bubblePrePayItemCk = "kf_bubble_prePay_item_ck";

        public static final String bubblePrePayAgreeCk = "kf_bubble_prePay_agree_ck";

        public static final String bubblePrePayMonthPaySw = "kf_bubble_prePay_monthPay_sw";

    }

    /**
     * Parameter names used as map keys. Values are snake_case, except that carLevel maps to
     * "carlevel" with no underscore.
     */
    public static class ParamKeys {

        /**
         * orderId, businessId, source, carLevel and orderStatus are filled by EventTracker
         * whenever pay params are held, so caller values under these keys get overwritten.
         */
        public static final String orderId = "order_id";
        public static final String businessId = "business_id";
        public static final String skuId = "sku_id";
        public static final String detailId = "detail_id";
        public static final String type = "type";
        public static final String skuType = "sku_type";
        public static final String scene = "scene";
        public static final String authorizationStatus = "authorization_status";
        public static final String status = "status";
        public static final String billStatus = "bill_status";
        public static final String payType = "pay_type";
        public static final String payChannel = "pay_channel";
        public static final String page = "page";
        public static final String cashShowStatus = "cash_show_status";
        public static final String source = "source";
        public static final String carLevel = "carlevel";
        public static final String defaultCheckbox = "default_checkbox";
        public static final String orderStatus = "order_status";
        public static final String payModel = "pay_model";
        public static final String realnameStatus = "realname_status";
        public static final String realnameName = "realname_name";
        public static final String contractName = "contract_name";
        public static final String feeTipType = "fee_tip_type";
        public static final String title = "title";

    }
}
