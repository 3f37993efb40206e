/*
 * Shows or hides the fragment's loading dialog as the grab loading state changes. It keeps a
 * single dialog reference in fragment.loadingDialog, so repeated loading states do not stack
 * dialogs and a stop state clears that reference.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Observer
import com.didi.sdk.business.orderselector.model.GrabLoadingState
import com.didi.sdk.business.orderselector.view.widgets.dialog.LoadingDialog

class GrabLoadingObserver(private val fragment: InstantOrderListFragment) : Observer<GrabLoadingState> {
    override fun onChanged(grabState: GrabLoadingState) {
        onGrabLoadingChanged(grabState)
    }

    private fun onGrabLoadingChanged(grabState: GrabLoadingState) {
        if (grabState.isLoading()) {
            // A new dialog is shown only when none is held, the held one is not added, or it is
            // being removed; otherwise the current dialog stays.
            if (fragment.loadingDialog == null || !fragment.loadingDialog!!.isAdded || fragment.loadingDialog!!.isRemoving()) {
                fragment.loadingDialog = LoadingDialog.show(fragment.childFragmentManager, grabState.getMessage())
            }
        } else {
            if (fragment.loadingDialog != null && fragment.loadingDialog!!.isAdded && !fragment.loadingDialog!!.isRemoving) {
                fragment.loadingDialog!!.dismissAllowingStateLoss()
                fragment.loadingDialog = null
            }
        }
    }

}
