/*
 * Keeps process-wide popup-banner state in one object. storePopups builds and shows a dialog and
 * keeps it as pending, and the dialog reports back through onClosed.
 */
package com.peltelin.driver.home.banner

import com.peltelin.driver.home.banner.internal.PopupDialogFragment
import com.peltelin.driver.splash.model.BannerResponse

/**
 * The popup banners of the home page: the dialog that is shown until the driver closes it, and
 * whether banners are blocked.
 */
object HomeBanner {

    private var blocked = false
    private var pending: PopupDialogFragment? = null

    fun isBlocked(): Boolean = blocked

    fun setBlocked(blocked: Boolean) {
        this.blocked = blocked
    }

    /** Builds the dialog of the banners and shows it; an empty list keeps the pending one. */
    fun storePopups(popups: ArrayList<BannerResponse.Data>) {
        if (popups.isNotEmpty()) {
            pending = PopupDialogFragment.newInstance(popups).also { it.show() }
        }
    }

    fun pendingPopup(): PopupDialogFragment? = pending

    internal fun onClosed(popup: PopupDialogFragment) {
        // Compared by identity, so an older dialog that closes does not clear a newer pending one.
        if (pending === popup) {
            pending = null
        }
    }
}
