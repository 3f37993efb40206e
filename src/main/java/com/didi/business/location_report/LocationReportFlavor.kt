/*
 * Serves location-report settings as static getters, mostly read from remote toggles through
 * ToggleService, with fixed fallbacks. The toggle keys sit in the nested Apollo companion. The two
 * numeric getters read an experiment parameter only when their toggle allows it. The boolean
 * getters return the toggle's allow() result directly. Nothing is cached, so each call queries the
 * services again.
 */
package com.didi.business.location_report

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.location_report.LocationReportConstants

class LocationReportFlavor {
    companion object {
        const val ACTION_UPLOAD_COLLECT_INFO = "HH_ACTION_UPLOAD_COLLECT_INFO"
        const val ACTION_UPLOAD_BASIC_COLLECT_INFO = "HH_ACTION_UPLOAD_BASIC_COLLECT_INFO"

        /**
         * 是否开启collect状态过滤
         */
        @JvmStatic
        fun isCollectStatusFilterEnable(): Boolean {
            //true为开启filter
            return ToggleService.getInstance().getToggle(Apollo.HHDRIVER_COLLECT_FILTER_SWITCH).allow()
        }

        /**
         * 尝试获取开关的值，如果获取不到，默认值是500。该最大值为单次上传的最大点数
         */
        @JvmStatic
        fun getPointCountForEachUpload() : Int {
            val apolloParam = ToggleService.getInstance().getToggle(Apollo.DRIVER_UPLOAD_LOCATION_MAX_NUMBER)
            // If the toggle is off, takeIf yields null and the elvis operator returns the default.
            // If it is on but has no "upload_max" value, getParam returns the same default. Both
            // paths therefore give DEFAULT_UPLOAD_LOCATION_MAX_NUMBER.
            return apolloParam?.takeIf { it.allow() }?.getExperiment()?.getParam(
                Apollo.DRIVER_UPLOAD_LOCATION_MAX_NUMBER_PARAMS_MAX, LocationReportConstants.DEFAULT_UPLOAD_LOCATION_MAX_NUMBER
            ) ?: LocationReportConstants.DEFAULT_UPLOAD_LOCATION_MAX_NUMBER
        }

        /**
         * 上传轨迹的有效期
         * 默认为Int.MAX_VALUE
         */
        @JvmStatic
        fun getMaxLocAgeInSeconds() : Int{
            val apolloParam = ToggleService.getInstance().getToggle(Apollo.HHDRIVER_LOCATION_REPORT_VALIDATE)
            // As with the upload count, a disabled toggle and a missing "loc_age_v2" value both
            // lead to Int.MAX_VALUE.
            return apolloParam.takeIf { it.allow() }?.getExperiment()?.getParam("loc_age_v2", Int.MAX_VALUE) ?: Int.MAX_VALUE
        }

        /**
         * 上传轨迹的账单信息是否需要额外携带手机号
         */
        @JvmStatic
        fun shouldAppendPhoneInBillInfo(): Boolean {
            return ToggleService.getInstance().getToggle(Apollo.HHDRIVER_LOCATION_REPORTER_BILLING_NO_PHONE).allow()
        }

        /**
         * 获取业务线
         */
        @JvmStatic
        fun getBizType(): Int? {
            // The nullable value is passed through unchanged, so callers must handle null.
            return AppInfoService.getInstance().getBizType()
        }

        /**
         * 获取车型
         */
        @JvmStatic
        fun getCarLevel(): Int {
            // Fixed value; no toggle or service is consulted.
            return 0
        }

        /**
         * 补充 state 字段
         */
        @JvmStatic
        fun getStateExt(): Int {
            return 0
        }

    }

    class Apollo {
        companion object {
            const val HHDRIVER_LOCATION_REPORTER_BILLING_NO_PHONE =
                "hhdriver_location_reporter_billing_no_phone"
            const val HHDRIVER_COLLECT_FILTER_SWITCH = "hhdriver_collect_filter_switch"
            /**
             * A parameter name read inside the experiment of DRIVER_UPLOAD_LOCATION_MAX_NUMBER,
             * not a toggle key of its own.
             */
            internal const val DRIVER_UPLOAD_LOCATION_MAX_NUMBER_PARAMS_MAX = "upload_max"
            internal const val DRIVER_UPLOAD_LOCATION_MAX_NUMBER =
                "driver_upload_location_max_number"
            const val HHDRIVER_LOCATION_REPORT_VALIDATE =
                "hhdriver_location_report_validate"
        }
    }
}
