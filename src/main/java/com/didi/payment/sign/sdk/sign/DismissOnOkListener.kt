/*
 * Dialog OK handler that ends the activity it was built with, through ActivityUtils, once the user
 * confirms.
 */
package com.didi.payment.sign.sdk.sign

import androidx.fragment.app.FragmentActivity
import com.didi.payment.base.utils.ActivityUtils
import com.didi.payment.base.view.CommonDialog

internal class DismissOnOkListener internal constructor(private val activity: FragmentActivity) :
    CommonDialog.OnOkListener {

    override fun onOk() {
        ActivityUtils.finishActivity(activity)
    }
}
