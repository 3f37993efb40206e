/*
 * Click handler that records, under eventKey, whether the fragment's input view holds any text,
 * and then closes the fragment.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.view.View
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.util.EventTracker

class CancelDismissClickListener(private val fragment: CancelConfirmFragment, private val eventKey: String?) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventTracker.track(!StringUtils.isEmpty(fragment.getInputView().text), eventKey)
        fragment.close()
    }
}
