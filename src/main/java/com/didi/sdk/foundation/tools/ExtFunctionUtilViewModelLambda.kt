package com.didi.sdk.foundation.tools

import androidx.lifecycle.ViewModel

/**
 * Default empty initializer used by getViewModel.
 */
object ExtFunctionUtilViewModelLambda : (ViewModel) -> Unit {
    /**
     * Deliberately a no-op; used when getViewModel receives no custom initializer.
     */
    override fun invoke(p1: ViewModel) {

    }

}
