/*
 * Exposes one lazily built shared instance; the private constructor blocks any other construction.
 */
package com.didi.sdk.foundation.hybrid

class WebUtils private constructor() {

    companion object {

        val instance by lazy { WebUtils() }

    }

}
