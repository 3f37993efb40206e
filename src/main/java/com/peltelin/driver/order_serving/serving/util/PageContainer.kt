/*
 * Implemented by whatever hosts the pages; PageNavigator hands each new page to showPage.
 */
package com.peltelin.driver.order_serving.serving.util

import androidx.fragment.app.Fragment

/**
 * The host of the serving pages (the serving activity).
 */
interface PageContainer {
    fun showPage(page: Fragment)
}
