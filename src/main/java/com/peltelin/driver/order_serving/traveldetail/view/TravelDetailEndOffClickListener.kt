/*
 * Handles taps on the end-off button by calling onEndOff on the bottom view's presenter, and does
 * nothing while that presenter is null.
 */
package com.peltelin.driver.order_serving.traveldetail.view

import android.view.View
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse

/**
 * 行程详情页面点击收车点击事件类
 */
internal class TravelDetailEndOffClickListener(
    private val view: TravelDetailBottomView,
    private val serialInfo: NTripInfoResponse.SerialInfo?
) : View.OnClickListener {

    override fun onClick(v: View) {
        view.presenter?.onEndOff()
    }
}
