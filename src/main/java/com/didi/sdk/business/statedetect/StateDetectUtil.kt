/*
 * Builds a confirm dialog showing the configured customer service phone number and, from its
 * confirm callback, opens the dialer prefilled with that number. The dialog attaches to the top
 * activity, while the passed context supplies strings and starts the intent; a missing dialer app
 * is logged, not thrown.
 */
package com.didi.sdk.business.statedetect

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.didi.sdk.business.api.ConfigService
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo
import com.didi.sdk.business.api.DialogServiceProvider.InterceptCallbackAdapter
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.view.BaseRawActivity

class StateDetectUtil {
    companion object {
        /**
         * Shows the customer service phone number and dials it when the user confirms.
         */
        @JvmStatic
        fun call400(context: Context) {
            // Read once per call, so the message and the tel: URI always show the same number even
            // if the config changes while the dialog is open.
            val serviceNumber = ConfigService.getInstance().serverConfig.customerServicePhone
            DialogManager.getInstance().show(BaseRawActivity.getTopActivity(), DialogInfo.Builder().apply {
                title(context.getString(R.string.state_detect_connect_customer))
                message(serviceNumber)
                button(DialogButtonInfo.Builder().apply { type(2) }.text(context.getString(R.string.cancel)).build())
                // Only the confirm button sets dismissOnClick(true); the cancel button leaves it
                // unset.
                button(DialogButtonInfo.Builder().apply { type(1); dismissOnClick(true) }.text(context.getString(R.string.confirm)).build())
            }.build(), object : InterceptCallbackAdapter<Any?>() {
                override fun onAccess(dialogOrderId: String?, data: Any?, key: String?) {
                    try {
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call.
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${serviceNumber}"))
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        LogService.getInstance().e(Log.getStackTraceString(e))
                    }
                }
            })
        }
    }
}
