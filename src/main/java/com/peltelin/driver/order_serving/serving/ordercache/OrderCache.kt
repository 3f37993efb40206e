/*
 * A process-wide singleton with two stores. The first is the current order paired with its serial
 * order, kept as one immutable OrderInfo. The second is a map from order id to that order's plutus
 * string. Replacing the whole OrderInfo keeps the two ids consistent for readers, and clear
 * decides per oid which parts to drop.
 */
package com.peltelin.driver.order_serving.serving.ordercache

import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory cache of the order in service (with the serial order that follows it) and of the
 * plutus data of each order.
 */
class OrderCache private constructor() {

    /**
     * Immutable, so a reader never sees the oid of one order paired with the serialOid of another.
     */
    class OrderInfo(val oid: String?, val serialOid: String?)

    @Volatile
    private var orderInfo: OrderInfo? = null
    private val plutusData = ConcurrentHashMap<String, String>()

    fun setOrderInfo(oid: String?, serialOid: String?) {
        orderInfo = OrderInfo(oid, serialOid)
    }

    fun getOrderInfo(): OrderInfo? = orderInfo

    fun savePlutusData(oid: String?, data: String?) {
        if (oid == null) return
        // A null data means remove, because ConcurrentHashMap does not accept null values.
        if (data == null) plutusData.remove(oid) else plutusData[oid] = data
    }

    fun getPlutusData(oid: String?): String? = oid?.let { plutusData[it] }

    /** Forgets the order's entries, or everything for a null oid. */
    fun clear(oid: String?) {
        if (oid == null) {
            orderInfo = null
            plutusData.clear()
            return
        }
        plutusData.remove(oid)
        // Only the current order's own oid clears the pair; clearing the serial oid leaves it in
        // place, since serialOid is not compared.
        if (orderInfo?.oid == oid) orderInfo = null
    }

    companion object {
        private val INSTANCE = OrderCache()

        @JvmStatic
        fun getInstance(): OrderCache = INSTANCE
    }
}
