/*
 * An observer that turns each non-null strive result into a dispatch of
 * BroadOrderManager.STRIVE_ACTION. It never reads the result's contents or the manager field.
 */
package com.didi.sdk.business.broadorder;

import androidx.lifecycle.Observer;

import com.didi.sdk.business.broadorder.model.BroadOrderStriveResult;
import com.didi.sdk.foundation.tools.ActionDispatcher;

class StriveResultObserver implements Observer<BroadOrderStriveResult> {

    final BroadOrderManager manager;

    StriveResultObserver(BroadOrderManager manager) {
        this.manager = manager;
    }

    @Override
    public void onChanged(BroadOrderStriveResult result) {
        onStriveResult(result);
    }

    public void onStriveResult(BroadOrderStriveResult result){
        // Null results are dropped, so only a delivered result dispatches the action.
        if (result == null) {
            return;
        }
        ActionDispatcher.dispatch(BroadOrderManager.STRIVE_ACTION);
    }

}
