package com.didi.sdk.business.view.dialog.bottom_style

import com.didi.sdk.tools.utils.ScreenUtil

internal object MaxContentViewHeight : () -> Int {
    /**
     * Rounds half up, so a 1921 px screen gives 961.
     */
    override fun invoke(): Int = computeMaxContentViewHeight()

    /**
     * Computes the max height of content view.
     * The height equal to 50% screen height.
     */
    fun computeMaxContentViewHeight(): Int
            = (ScreenUtil.getWindowHeight() * 0.5f + 0.5f).toInt()

}
