/*
 * Lets callers obtain loading dialogs and choose dimming per call through dimEnable.
 */
package com.didi.sdk.tools.widgets.loading

import android.content.Context

interface KfLoadingDialogFactory {
    fun create(context: Context, dimEnable: Boolean): KfLoadingDialog
}
