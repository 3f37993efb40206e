/*
 * Routes a click to the view's presenter to open the sub-travel detail page, and does nothing
 * while that presenter is null.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view

import android.view.View

internal class SubPassengerInfoClickListener(
    private val view: SubPassengerInfoView
) : View.OnClickListener {

    override fun onClick(v: View) {
        view.presenter?.forwardToSubTravelDetailPage(view.context)
    }
}
