/*
 * Commands for the refresh layout: start an auto refresh, or report success, success with no more
 * data, or failure, for both refresh and load-more.
 */
package com.didi.sdk.business.orderselector.constants

/**
 * What the list's refresh layout is told to do.
 */
enum class RefreshLayoutState {
    AUTO_REFRESH,
    REFRESH_SUCCEED,
    REFRESH_SUCCEED_WITH_NO_MORE,
    REFRESH_FAIL,
    LOAD_SUCCEED,
    LOAD_SUCCEED_WITH_NO_MORE,
    LOAD_FAIL
}
