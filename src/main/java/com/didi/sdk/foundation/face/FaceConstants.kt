/*
 * Holds the default theme and the fixed host used by the user flow.
 */
package com.didi.sdk.foundation.face

class FaceConstants {
    companion object {
        internal const val defaultTheme = FaceVerifyHelper.THEME_BWH
        internal const val host = "https://security.faceverify.example"
    }
}
