/*
 * Collects defaults, limits and thresholds for the order selector. Where the comments give units,
 * those are noted in them. The two description strings are read from resources when the companion
 * object is initialized, so ResourceUtils must be able to resolve resources by then.
 */
package com.didi.sdk.business.orderselector.constants

import com.didi.sdk.business.orderselector.R
import com.didi.sdk.foundation.tools.ResourceUtils

class OrderSelectorConstants {
    companion object{
        /** 修改时间时每一项默认的差值 */
        const val DEFAULT_DIFF_ON_MODIFY_TIME = 3 * 1000

        /** 分页查询的每一页的订单数 */
        const val DEFAULT_PAGING_SIZE = 5

        /** 感知订单距离上限 */
        const val DEFAULT_DISTANCE_LIMIT = 1800

        /** 自动刷新间隔（秒） */
        const val AUTO_REFRESH_DURATION_IN_SECOND = 0L
        /**
         * This is computed once, so a later change to the resources or the locale is not picked
         * up.
         */
        val AUTO_REFRESH_DESC = ResourceUtils.getString(R.string.auto_refresh_desc)

        /** 预订单默认预留时间 */
        const val DEFAULT_RESERVE_TIME = 30L

        /** 未抢单时默认的顺路度 */
        const val DEFAULT_PASSING_DEGREE_ON_NO_GRAB = 80

        /** 分页查询起始页索引 */
        const val DEFAULT_PAGING_INDEX = 0

        /** 订单排序方式 */
        const val DEFAULT_ORDER_SORT_TYPE = 0

        /** 推单通知的倒计时, 30s */
        const val GRAB_NOTICE_DURATION_IN_SECONDS = 30

        /** 默认快速筛选过滤 */
        const val DEFAULT_SELECTED_TIME_RANGE = -1

        /** 默认快速筛选过滤 */
        const val DEFAULT_SELECTED_PASSING_DEGREE = 10

        /** 收车提醒阈值 */
        const val CLOSE_ALERT_THRESHOLD_IN_SECOND = 180L
        /**
         * This is also resolved only once, at companion initialization, the same as
         * AUTO_REFRESH_DESC.
         */
        val CLOSE_ALERT_DESC = ResourceUtils.getString(R.string.order_selector_close_notice_desc)

        /**
         * Groups numeric error codes, currently one for a reservation order detail response that
         * fails the legality check.
         */
        class ErrorNo {
            companion object {
                /** 预约单详情响应不合法 **/
                const val RESPONSE_ILLEGAL_RESERVE_ORDER_DETAIL = 505122
            }
        }
    }
}
