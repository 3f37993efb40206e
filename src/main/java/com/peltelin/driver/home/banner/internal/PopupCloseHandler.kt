/*
 * Maps the close flag onto the owning dialog fragment: true closes everything, false only the
 * current one.
 */
package com.peltelin.driver.home.banner.internal

internal class PopupCloseHandler(private val owner: PopupDialogFragment): (Boolean) -> Unit {

    override fun invoke(closeAll: Boolean) {
        if (closeAll) {
            owner.closeAll()
        } else {
            owner.closeCurrent()
        }
    }
}
