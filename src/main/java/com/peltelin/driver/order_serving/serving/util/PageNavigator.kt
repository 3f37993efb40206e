/*
 * Builds a fragment from its class by reflection, gives it the arguments and passes it to a
 * PageContainer.
 */
package com.peltelin.driver.order_serving.serving.util

import android.os.Bundle
import androidx.fragment.app.Fragment

object PageNavigator {

    /** Opens a new page of the class, with the arguments, in the container; no container opens nothing. */
    @JvmStatic
    fun navigate(page: Class<out Fragment>, args: Bundle, container: PageContainer?) {
        container ?: return
        // The fragment class needs an accessible no-argument constructor, or the reflective call
        // throws.
        container.showPage(page.getDeclaredConstructor().newInstance().apply { arguments = args })
    }
}
