/*
 * Sends analytics events through OmegaSDK. track adds the passenger id and city id from
 * ParamUtil's user info to the caller's map before sending. trackError maps a pay type to a
 * bind-error event and sends the error message under errMsg.
 */
package com.didi.payment.sign.stat;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.util.ParamUtil;
import com.didi.payment.sign.sdk.open.code.PayType;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class OmegaTracker {

    public static void track(Context context, String eventId){
        // A new empty map is passed, so the passenger and city ids are the only parameters sent.
        track(context, eventId, new HashMap<String, Object>());
    }

    public static void track(Context context, String eventId, Map<String, Object> params){
        Map<String,String> userInfo = ParamUtil.getUserInfo(context);
        // Writes into the caller's map, which must therefore accept puts; any values the caller
        // set for these two keys are replaced.
        params.put(OmegaConstants.CommonParams.PASSENGER_ID,userInfo.get("uid"));
        params.put(OmegaConstants.CommonParams.CITY_ID,userInfo.get("city_id"));
        OmegaSDK.trackEvent(eventId, params);
    }

    public static void trackError(int payType,String errMsg){
        String errEvent = null;
        // WECHAT and WECHAT_V2 share one event; any other type, e.g. UNIONPAY 183, leaves errEvent
        // null and nothing is sent.
        switch (payType){
            case PayType.WECHAT:
                errEvent = OmegaConstants.EventId.TONG_P_X_PASSWORD_FREE_WECHAT_BIND_ERROR;
                break;
            case PayType.ALIPAY:
                errEvent = OmegaConstants.EventId.TONG_P_X_PASSWORD_FREE_ALIPAY_BIND_ERROR;
                break;
            case PayType.WECHAT_V2:
                errEvent = OmegaConstants.EventId.TONG_P_X_PASSWORD_FREE_WECHAT_BIND_ERROR;
                break;
        }
        if (!TextUtils.isEmpty(errEvent)){
            Map<String, Object> params = new HashMap<>();
            params.put("errMsg", errMsg);
            OmegaSDK.trackEvent(errEvent,"", params);
        }

    }
}
