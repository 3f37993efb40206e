/*
 * Mutable sort state; both flags start false, and the lists and the chosen type start null until
 * filled.
 */
package com.didi.sdk.business.orderselector.model

/**
 * The list's sort: the choices, the chosen one, and two one-shot flags for the page.
 */
class OrderSelectorSortInfo {
    var showDialog = false
    var sortTypeChanged = false
    var sortTypes: List<SortType>? = null
    var sortType: SortType? = null

    class SortType(var code: Int, var label: String)
}
