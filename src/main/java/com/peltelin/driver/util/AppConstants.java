/*
 * Shared constants: string literals, integer codes, a host and an IP string, two fixed login URLs,
 * and base URLs produced by RequestEnvService. Fields in an interface are implicitly public static
 * final, so these are read as AppConstants.name.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.RequestEnvService;

public interface AppConstants {

    String paramCollectInfo = "param_collect_info";

    String paramsTts = "params_tts";

    String paramsOrderType = "params_order_type";

    int maxRetry = 3;

    String emptyString = "";

    /**
     * The requestCode values in this interface all differ from one another, so they stay
     * distinguishable when used together.
     */
    int requestCodeA = 0x102;

    int requestCodeB = 0x139;

    int requestCodeC = 0x11B;

    String paramsEndChargeResponse = "params_end_charge_response";

    String paramsGoBack = "params_go_back";

    int valueOne = 0x01;

    String paramsPayTypeTxt = "params_pay_type_txt";

    String paramsOids = "params_oids";

    String apiV2OtherUrlKey = "api_v2_other_url";

    String pushToken = "push_token";

    String actionRunningOrderResult = "action_running_order_result";

    int zeroValue = 0x00;

    int tenValue = 0x0A;

    int flagOne = 0x01;

    String msgPay = "msg_pay";

    String pullType = "pull_type";

    String serverIp = "203.0.113.3";

    String paramsNewOrder = "params_new_order";

    String pushPort = "push_port";

    String actionGetPayment = "ACTION_GET_PAYMENT";

    String passportUrl = "passport_url";

    /**
     * This login URL and prePassportLoginUrl are fixed literals and are not passed through
     * buildUrl.
     */
    String qaPassportLoginUrl = "http://passport.qatest.mobility.example:80/passport/login/";

    int invalidValue = -0x01;

    String msgExtraProtobufBytes = "msg_extra_protobuf_bytes";

    String paramRunningOrderResult = "param_running_order_result";

    int hundred = 0x64;

    String devConfigFile = "udache_dev.txt";

    String paramsMsg = "params_msg";

    String apiV2Url = "api_v2_url";

    String servStandardUrl = "serv_standard_url";

    String paramsPayStatus = "params_pay_status";

    String pushIp = "push_ip";

    String feeDetailUrl = "fee_detail_url";

    String paramsFromLat = "params_from_lat";

    String paramsScene = "params_scene";

    String prePassportLoginUrl = "https://prepassport.mobility.example/passport/login/";

    int fixedCode = 0x6363;

    String apiUrl = "api_url";

    String showDialogCard = "show_dialog_card";

    String paramsOid = "params_oid";

    String paramsGopickNewOrder = "params_gopick_new_order";

    String paramsFromLng = "params_from_lng";

    String msgActionAnnounce = "msg_action_announce";

    String paramsPoi = "params_poi";

    String extraPhone = "extra_phone";

    String pushHost = "dpush.driverplatform.example";

    int requestCodeI = 0x138;

    int requestCodeJ = 0x118;

    int requestCodeK = 0x114;

    int requestCodeL = 0x1C2;

    int requestCodeM = 0x104;

    /**
     * The buildUrl fields are not compile-time constants. They are computed once, when the
     * interface is first initialized by a read of one of them, so RequestEnvService must be usable
     * by then. Each result stays fixed for the life of the process even if the environment changes
     * later. Reading the literal fields does not trigger this, because the compiler inlines them.
     */
    String driverApiUrl = RequestEnvService.getInstance().buildUrl("api.driverplatform.example/biz-api/v1/driver/");

    String hermesApiUrl = RequestEnvService.getInstance().buildUrl("api.driverplatform.example/biz-api/v1/hermes/");

    String bizApiV1Url = RequestEnvService.getInstance().buildUrl("api.driverplatform.example/biz-api/v1/");

    /**
     * buildUrl receives host and path without a scheme; the full URL comes from whatever it
     * returns.
     */
    String otherApiV2Url = RequestEnvService.getInstance().buildUrl("api.driverplatform.example/biz-api/v2/other/");

    String epassportHost = RequestEnvService.getInstance().buildUrl("epassport.driverplatform.example");

    String payHost = RequestEnvService.getInstance().buildUrl("pay.driverplatform.example");

    String driverApiV2Url = RequestEnvService.getInstance().buildUrl("api.driverplatform.example/biz-api/v2/driver/");
}
