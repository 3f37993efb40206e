/*
 * Turns a grab outcome into dialog info with one message and one button. The conflict variant
 * takes no page params, so it gets a type 1 button with the standard acknowledgement text. The
 * failure and disallow variants use the server's text when present. Their button is a highlighted
 * retry button labelled with the page's retryText.
 */
package com.didi.sdk.business.orderselector.factory

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.RequestEnv
import com.didi.sdk.business.orderselector.model.SelectableOrderGrabResult
import com.didi.sdk.foundation.tools.ResourceUtils

/**
 * Builds the dialog that tells how taking an order went. Button type 2 asks for the list again.
 */
object PageInfoFactory {

    /** What the list page puts on the dialog: the text of its retry button. */
    class PageParams(val retryText: String)

    fun create(type: Int, reqEnv: RequestEnv): DialogInfo =
        build(type, ResourceUtils.getString(R.string.order_selector_grab_conflict), null)

    /**
     * A null errmsg falls back to a local string, e.g. a failure without errmsg shows the generic
     * grab-failed text.
     */
    fun create(type: Int, reqEnv: RequestEnv, result: SelectableOrderGrabResult, params: PageParams): DialogInfo =
        build(type, result.errmsg ?: ResourceUtils.getString(R.string.order_selector_grab_failed), params)

    /**
     * Falls back to the local disallowed text when disallowInfo, headerInfo or the title is null.
     */
    fun create(type: Int, reqEnv: RequestEnv, data: SelectableOrderGrabResult.Data, params: PageParams): DialogInfo =
        build(type, data.disallowInfo?.headerInfo?.title ?: ResourceUtils.getString(R.string.order_selector_disallowed), params)

    private fun build(type: Int, message: String, params: PageParams?): DialogInfo {
        val button = DialogInfo.DialogButtonInfo.Builder()
        /**
         * params alone decide the button: present gives a highlighted type 2 retry button, absent
         * gives a type 1 button.
         */
        if (params != null) {
            button.setButtonType(2).setText(params.retryText).setHighlight(true)
        } else {
            button.setButtonType(1).setText(ResourceUtils.getString(R.string.i_know))
        }
        return DialogInfo.Builder().setMessage(message).addButton(button.build()).build()
    }
}
