package com.didi.sdk.business.orderselector.model

/**
 * One list request: a refresh or the next page, which page, and the sort it asks for.
 */
class RequestEnv(val loadMore: Boolean, val pageIndex: Int, val sortType: Int)
