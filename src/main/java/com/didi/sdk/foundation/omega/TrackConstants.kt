/*
 * Holds tracking host names, a virtual package name and parameter keys as constants, plus a static
 * lookup that always returns null.
 */
package com.didi.sdk.foundation.omega

import android.content.Context
import kotlin.jvm.JvmStatic

class TrackConstants {

    companion object {
        const val omegaHost = "omgup.legacy-one.example"
        const val masHost = "omgup.saas-one.example"
        const val masHostHh = "apm.saas-one.example"

        /**
         * 间接包名
         */
        const val omegaVirtualPackageName = "com.saasone.driver.fictitious"

        // 间接包对应的实际包名
        const val realAppPackageNameKey = "s_app_name"
        // 公司ID
        const val companyIdKey = "company_id"

        @JvmStatic
        fun getGetTuiCid(context: Context): String? {
            return null
        }
    }
}
