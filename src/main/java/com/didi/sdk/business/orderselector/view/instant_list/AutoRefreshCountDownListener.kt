package com.didi.sdk.business.orderselector.view.instant_list

abstract class AutoRefreshCountDownListener(desc: String = "") : CountDownListener(desc) {
    /**
     * Overrides the parent's desc, starting from the same argument desc.
     */
    override var desc: String = desc
    abstract fun updatePreparingCloseFlag(flag: Boolean)
}
