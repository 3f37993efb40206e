/*
 * Holds one lazily created shared instance behind a private constructor.
 */
package com.didi.casper.core.util

class CAPreferences private constructor() {

    companion object {
        // 首次访问时创建的单例
        val instance: CAPreferences by lazy { CAPreferences() }
    }
}
