/*
 * Lets the dynamic-content library open a page: navigate ignores the context and hands the parsed
 * url to the SchemeRouter singleton.
 */
package com.peltelin.driver.dynamic

import android.content.Context
import android.net.Uri
import com.lorretro.libdynamic.DynamicConfig
import com.peltelin.driver.SchemeRouter

/**
 * Pages that dynamic content asks for open through the app's scheme router.
 */
class DynamicNavigatorFactory : DynamicConfig.NavigatorFactory {

    override fun navigate(context: Context?, url: String) {
        SchemeRouter.getInstance().route(Uri.parse(url))
    }
}
