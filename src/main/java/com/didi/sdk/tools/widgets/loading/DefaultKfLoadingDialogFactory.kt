/*
 * Builds loading dialogs: with dimEnable true it uses the single-argument constructor, otherwise
 * it passes R.style.KfDialogWithoutDim as the style.
 */
package com.didi.sdk.tools.widgets.loading

import android.content.Context
import com.didi.sdk.tools.widgets.R

class DefaultKfLoadingDialogFactory : KfLoadingDialogFactory {
    override fun create(context: Context, dimEnable: Boolean): KfLoadingDialog {
        return if (dimEnable) {
            KfLoadingDialog(context)
        } else {
            KfLoadingDialog(context, R.style.KfDialogWithoutDim)
        }
    }
}
