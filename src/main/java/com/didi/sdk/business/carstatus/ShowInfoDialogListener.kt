/*
 * Handles a dialog's submit press by opening the right or left URL from a set-online-status
 * response, then dismissing the dialog; cancel does nothing.
 */
package com.didi.sdk.business.carstatus

import android.content.Context
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.WebService
import com.didi.sdk.business.view.dialog.DialogCallback
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.tools.utils.StringUtils

/**
 * Dialog 点击事件实现类
 *
 */
internal class ShowInfoDialogListener(private val isRight: Boolean, private val data: OnlineStateServiceProvider.SetOnlineStatusResponse.SetOnlineStatusData,
                     private val context: Context?, private val dialogCallback: DialogCallback) : KfDialog.DialogListener {

    override fun cancel() {}

    override fun submit() {
        // 判断url是否为空，不为空就跳转链接
        val url = if (isRight) data.right_url else data.left_url
        // A blank URL or a missing context skips navigation, but the dialog is still dismissed
        // below.
        if (!StringUtils.isEmpty(url) && context != null) {
            WebService.getInstance().openUrl(context, url)
        }

        dialogCallback.dismiss()
    }
}
