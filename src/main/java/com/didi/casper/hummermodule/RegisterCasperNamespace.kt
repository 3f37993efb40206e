package com.didi.casper.hummermodule

import com.didi.casper.core.base.util.ContextHolder
import com.didi.hummer.hundredtenyenboht_2

/**
 * Initializes Hummer with the Casper tracker and the Casper namespace.
 */
suspend fun registerCasperNamespace() {
    // Uses the context held by ContextHolder; the tracker name "Casper", version "1.0.0" and
    // namespace are fixed literals.
    com.didi.hummer.hundredtensxhjztqzc_2.hundredtenkdqhapn(
        ContextHolder.getContext(),
        hundredtenyenboht_2.hundredtenkdqhapn_2()
            .hundredtenkdqhapn(com.didi.hummer.trace.hundredtensxhjztqzc_2("Casper", "1.0.0"))
            .hundredtenkdqhapn("CasperNamespace").hundredtenkdqhapn()
    )
}
