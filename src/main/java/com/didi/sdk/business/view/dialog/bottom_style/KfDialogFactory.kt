package com.didi.sdk.business.view.dialog.bottom_style

import com.didi.sdk.business.api.DialogServiceProvider

/**
 * Creates a [KfDialogFragment] for the given dialog info.
 */
class KfDialogFactory : DialogServiceProvider.DialogFactory {
    /**
     * Each call builds a new fragment; none is cached or reused.
     */
    override fun create(dialogInfo: DialogServiceProvider.DialogInfo): KfDialogFragment {
        return KfDialogFragment(dialogInfo)
    }

}
