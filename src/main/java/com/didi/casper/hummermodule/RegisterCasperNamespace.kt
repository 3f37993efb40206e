package com.didi.casper.hummermodule

import com.didi.casper.core.base.util.ContextHolder
import com.didi.hummer.HummerConfig
import com.didi.hummer.HummerSDK
import com.didi.hummer.trace.Tracker

/**
 * Initializes Hummer with the Casper tracker and the Casper namespace.
 */
suspend fun registerCasperNamespace() {
    // Uses the context held by ContextHolder; the tracker name "Casper", version "1.0.0" and
    // namespace are fixed literals.
    HummerSDK.init(
        ContextHolder.getContext(),
        HummerConfig.Builder()
            .setTracker(Tracker("Casper", "1.0.0"))
            .setNamespace("CasperNamespace").build()
    )
}
