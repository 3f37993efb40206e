/*
 * Click handler that records, under eventKey, whether the input view has text, and then asks the
 * fragment's presenter to cancel the fragment's order without closing the fragment itself.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.view.View
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.util.EventTracker

class CancelOrderClickListener(private val fragment: CancelConfirmFragment, private val eventKey: String?) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventTracker.track(!StringUtils.isEmpty(fragment.getInputView().text), eventKey)
        fragment.getPresenter().cancelOrder(fragment.getOid())
    }
}
