package com.didi.sdk.business.orderselector.view.instant_list

abstract class AutoRefreshCountDownListener(d: String = "") : CountDownListener(d) {
    /**
     * Overrides the parent's desc, starting from the same argument d.
     */
    override var desc: String = d
    abstract fun updatePreparingCloseFlag(flag: Boolean)
}
