/*
 * Concrete StartCloseCountDownTask that passes its LiveData, optional TimeCounter job and optional
 * callback straight to the base constructor.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.MutableLiveData

import com.didi.sdk.business.orderselector.model.AutoRefreshState

class StartCloseCountDownTaskImpl(
    private val model: InstantOrderListViewModel, liveData: MutableLiveData<AutoRefreshState>,
    job: TimeCounter?, callback: (() -> Unit)?,
) : InstantOrderListViewModel.StartCloseCountDownTask(liveData, job, callback)
