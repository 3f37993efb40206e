/*
 * A Dialog whose content is a bare ProgressBar, made non-cancelable in init so back press and
 * outside touches never close it; code must dismiss it.
 */
package com.didi.sdk.tools.widgets.loading

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A spinning progress bar that the user cannot cancel; themeResId 0 is the default dialog theme.
 */
class KfLoadingDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    Dialog(context, themeResId) {

    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
