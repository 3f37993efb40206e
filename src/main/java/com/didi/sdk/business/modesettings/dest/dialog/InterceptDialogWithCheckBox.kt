/*
 * Shows a bottom-style dialog that always hides the base message view and hands content setup to a
 * caller-supplied callback once the view exists. The callback must be set through
 * setOnInterceptPageInitCallBack before the view is created, because onViewCreatedImpl calls it
 * with no check. Button spacing follows whether a message view is reported as shown.
 */
package com.didi.sdk.business.modesettings.dest.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.view.dialog.bottom_style.KfDialogFragment

/**
 * 拦截弹窗：隐藏消息文本，视图创建后通过回调交由外部初始化内容
 */
class InterceptDialogWithCheckBox(dialogInfo: DialogServiceProvider.DialogInfo) : KfDialogFragment(dialogInfo) {

    /**
     * Stays uninitialized until the setter runs, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnInterceptPageInitcallback : OnInterceptPageInitCallBack

    fun setOnInterceptPageInitCallBack(callback: OnInterceptPageInitCallBack) {
        this.mOnInterceptPageInitcallback = callback
    }


    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        // Passes this dialog so the callback can fill in its views.
        mOnInterceptPageInitcallback.onViewInit(this)
    }

    override fun refreshMsgView(
        content: String?,
        highlightColor: String?,
        contentGravity: Int,
        contentMaxLineCount: Int,
        titleViewShown: Boolean
    ): Boolean {
        // All content and layout arguments are ignored, so the message area never appears here.
        getMsgView()?.visibility = View.GONE
        return false
    }

    override fun refreshButtonViews(
        button: List<DialogServiceProvider.DialogInfo.DialogButtonInfo>,
        titleViewShown: Boolean,
        msgViewShown: Boolean
    ) {
        super.refreshButtonViews(button, titleViewShown, msgViewShown)
        val layoutParams = getButtonContainer()?.layoutParams
        (layoutParams as? LinearLayout.LayoutParams)?.let {
            // A message view gets the _34_dp dimension as the button container's top margin. With
            // no message view the margin is 0, which places the buttons directly under whatever is
            // above them.
            it.topMargin = if (msgViewShown) resources.getDimensionPixelSize(R.dimen._34_dp) else 0
            // Reassigning the layout params makes the view request a new layout, so the changed
            // margin takes effect.
            getButtonContainer()?.layoutParams = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The caller implements this to set up the dialog's own content after its view is created.
     */
    interface OnInterceptPageInitCallBack {
        fun onViewInit(dialog: InterceptDialogWithCheckBox)
    }
}
