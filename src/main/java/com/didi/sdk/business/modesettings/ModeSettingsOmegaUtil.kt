/*
 * Sends tracking events for the mode settings page through OmegaTracker. Each function maps one
 * user action to a fixed event name, and some add a parameter map tagged with the mode_settings
 * page id. Three functions choose between a kf_ and an hh_ event name by a StringUtils.equals
 * check on two fixed literals, while the rest always send an hh_ prefixed name. Nothing is stored
 * between calls, so the functions may be called in any order.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.tools.utils.StringUtils
import com.google.gson.Gson

class ModeSettingsOmegaUtil {

    companion object {
        //pid 页面id
        const val PAGE_TYPE_MODE_SETTINGS = "mode_settings"

        @JvmStatic
        fun trackPageShown(pageType: String) {
            OmegaTracker.trackPageShown(pageType)
        }

        /**
         * Serializes the whole submitted request with a new Gson instance into submit_setting, and
         * a null argument becomes the text null.
         */
        @JvmStatic
        fun kf_orderFilter_save_ck(listenModeResponseRequest: Any?) {
            // 事件名取决于 "hh" 与 "kf" 的比较结果
            val eventId = if (StringUtils.equals("hh", "kf")) "kf_orderFilter_save_ck" else "hh_orderfilter_save_ck"
            OmegaTracker.trackEvent(
                eventId,
                mapOf(
                    "page" to PAGE_TYPE_MODE_SETTINGS,
                    "submit_setting" to Gson().toJson(listenModeResponseRequest)
                )
            )
        }

        /**
         * 用户在点击时间时
         */
        @JvmStatic
        fun kf_orderfilter_date_input_ck() {
            OmegaTracker.trackEvent("hh_orderfilter_date_input_ck")
        }

        /**
         * 输入框输入无效
         */
        @JvmStatic
        fun kf_orderfilter_date_input_invalid_sw() {
            OmegaTracker.trackEvent("hh_orderfilter_date_input_invalid_sw")
        }

        @JvmStatic
        fun kf_orderFilter_switch_ck(switch_id: String, switch_type: String) {
            // Uses the same name choice as the save event, passing the caller's switch id and type
            // unchanged as parameters.
            val eventId = if (StringUtils.equals("hh", "kf")) "kf_orderFilter_switch_ck" else "hh_orderfilter_switch_ck"
            OmegaTracker.trackEvent(
                eventId,
                mapOf(
                    "page" to PAGE_TYPE_MODE_SETTINGS,
                    "switch_id" to switch_id,
                    "switch_type" to switch_type
                )
            )
        }

        @JvmStatic
        fun kf_orderFilter_close_ck() {
            // Only the page id is sent with this event, and the kf_ name here also differs from
            // the pattern the other two choosers use.
            val eventId = if (StringUtils.equals("hh", "kf")) "kf_orderFilter_orderFilter_close_ck" else "hh_orderfilter_close_ck"
            OmegaTracker.trackEvent(
                eventId,
                mapOf(
                    "page" to PAGE_TYPE_MODE_SETTINGS
                )
            )
        }

        @JvmStatic
        fun kf_direct_route_card_noremind_ck() {
            OmegaTracker.trackEvent("hh_direct_route_card_noremind_ck")
        }

        @JvmStatic
        fun kf_direct_route_near_card_sw() {
            OmegaTracker.trackEvent("hh_direct_route_near_card_sw")
        }

        @JvmStatic
        fun kf_direct_route_near_card_ck() {
            OmegaTracker.trackEvent("hh_direct_route_near_card_ck")
        }

        /**
         * The caller's value is sent unchanged under the value key, with no page id added.
         */
        @JvmStatic
        fun kf_orderfilter_routeplan_ck(value: String) {
            OmegaTracker.trackEvent("hh_orderfilter_routeplan_ck", mapOf("value" to value))
        }

        @JvmStatic
        fun kf_orderfilter_input_finish_ck() {
            OmegaTracker.trackEvent("hh_orderfilter_input_finish_ck")
        }
    }

}
