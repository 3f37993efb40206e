/*
 * Listens for dialog button clicks on the instant order list; any other button type is ignored,
 * and dialogId and data are unused.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.business.api.DialogServiceProvider

internal class DialogButtonListener(private val viewModel: InstantOrderListViewModel) :
    DialogServiceProvider.OnClickListener {

    override fun onClick(buttonType: Int, dialogId: Int, data: String?) {
        //按钮类型为 2 时重新请求
        if (buttonType == 2) {
            viewModel.requestAgain()
        }
    }
}
