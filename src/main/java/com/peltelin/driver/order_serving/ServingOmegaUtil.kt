/*
 * Holds page-type string constants for the order-serving screens, kept in a companion object so
 * callers use them as compile-time constants without creating an instance.
 */
package com.peltelin.driver.order_serving

class ServingOmegaUtil {
    companion object {
        // 服务中
        const val PAGE_TYPE_ORDER_SERVING = "order_serving"

        const val PAGE_TYPE_ORDER_SERVING_MORE = "order_serving_more"

        const val PAGE_TYPE_ORDER_SERVING_AS_TRIP = "trip"

        // 订单服务账单
        const val PAGE_TYPE_ORDER_SERVING_BILL = "order_serving_bill"

        // 行程取消
        const val PAGE_TYPE_TRIP_CANCEL = "trip_cancel"

        // 行程结束
        const val PAGE_TYPE_TRIP_END = "trip_end"
    }
}
