/*
 * Persists the no-remind choice from a shared boolean holder on every dialog button click, and
 * closes the view's dialog only when the clicked button has type 2.
 */
package com.didi.sdk.business.modesettings.dest

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.StorageServiceProvider
import kotlin.jvm.internal.Ref

class ChooseDestListener internal constructor(private val view: DestView, private val storage: StorageServiceProvider.Storage, private val noRemind: Ref.BooleanRef) : DialogServiceProvider.ButtonClickCallback {
    override fun onClick(buttonType: Int, schemeType: Int, key: String?) {
        storage.putBoolean("dest_no_remind", noRemind.element)
        if (buttonType == 2) {
            view.dismissDialog()
        }
    }
}
