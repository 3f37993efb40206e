/*
 * Gives access to the view model that owns order grabbing.
 */
package com.didi.sdk.business.orderselector.view.instant_list

/**
 * Who takes an order for the list: the list's view model.
 */
interface InstantOrderGrabHandler {
    val viewModel: InstantOrderListViewModel
}
