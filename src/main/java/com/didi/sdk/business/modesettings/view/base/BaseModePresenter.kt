/*
 * Generic base for mode-settings presenters. Subclasses override the no-op initView and
 * onActivityResult hooks and use the context and view passed at construction.
 */
package com.didi.sdk.business.modesettings.view.base

import android.content.Context
import android.content.Intent
import com.didi.sdk.business.modesettings.model.ListenModeResponse

/**
 * Base presenter of a mode-settings page: its context and the view it drives.
 */
abstract class BaseModePresenter<V>(protected val context: Context, protected val view: V) {

    open fun initView(listenModeResponse: ListenModeResponse?) {
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
