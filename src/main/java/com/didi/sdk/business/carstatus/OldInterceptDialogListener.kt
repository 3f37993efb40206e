/*
 * Links a KfDialog's buttons to urls taken from the online-status response data. Cancel opens
 * left_url and submit opens right_url, and the dialog is dismissed after either one.
 */
package com.didi.sdk.business.carstatus

import android.content.Context
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.WebService
import com.didi.sdk.business.view.dialog.CommonDialog
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.StringUtils

class OldInterceptDialogListener(private val data:OnlineStateServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData,
                                 private val dialog:CommonDialog,
                                 private val context:Context?): KfDialog.DialogListener {

    override fun cancel() {
        loadUrl(data.left_url)
        dialog.dismiss()
    }

    override fun submit() {
        loadUrl(data.right_url)
        dialog.dismiss()
    }

    /**
     * The page opens only when a context was supplied and the url is not empty; the dismiss call
     * that follows still runs in every case.
     */
    private fun loadUrl(url:String){
        if (context != null && !StringUtils.isEmpty(url)){
            WebService.getInstance().open(context, url)
        }
    }

}
