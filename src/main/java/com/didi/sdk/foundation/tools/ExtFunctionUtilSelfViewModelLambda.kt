package com.didi.sdk.foundation.tools

import androidx.lifecycle.ViewModel

/**
 * Default empty initializer used by getSelfViewModel.
 */
object ExtFunctionUtilSelfViewModelLambda : (ViewModel) -> Unit {
    /**
     * Empty on purpose, so callers passing no initializer leave the ViewModel unchanged.
     */
    override fun invoke(p1: ViewModel) {

    }

}
