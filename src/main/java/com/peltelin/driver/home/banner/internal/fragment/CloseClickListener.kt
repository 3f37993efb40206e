/*
 * Sends a tap on an image page's close button to that page's close(), acting only on the fragment
 * it was built with.
 */
package com.peltelin.driver.home.banner.internal.fragment

import android.view.View
import com.peltelin.driver.home.banner.internal.hundredtenkdqhapn.PopupImageFragment

/**
 * The close button of an image popup closes that page.
 */
internal class CloseClickListener(private val fragment: PopupImageFragment) : View.OnClickListener {

    // close() is protected; this class shares its package, so the call is valid on the JVM
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override fun onClick(v: View?) {
        fragment.close()
    }
}
