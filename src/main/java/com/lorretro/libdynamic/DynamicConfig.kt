/*
 * Immutable settings, made only through Builder because the constructor is private. Each Builder
 * setter returns the builder itself so calls can chain, and anything left unset is null in the
 * built config. build may be called more than once; each call makes a new config from the
 * builder's current values.
 */
package com.lorretro.libdynamic

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import com.lorretro.libdynamic.bridge.DynamicBridge

/**
 * What the app hands the dynamic engines: its bridge delegate, the fragment that shows a dynamic
 * page and the way to open a page that dynamic content asks for.
 */
class DynamicConfig private constructor(
    val app: Application,
    val bridgeDelegate: DynamicBridge.BridgeDelegate?,
    val fragmentFactory: FragmentFactory?,
    val navigatorFactory: NavigatorFactory?
) {

    interface FragmentFactory {
        /**
         * Given the page url, returns the fragment that shows it; DynamicFragmentFactory chooses
         * the fragment kind from the url's query.
         */
        fun createFragment(url: String): Fragment
    }

    interface NavigatorFactory {
        fun navigate(context: Context?, url: String)
    }

    class Builder(private val app: Application) {
        private var bridgeDelegate: DynamicBridge.BridgeDelegate? = null
        private var fragmentFactory: FragmentFactory? = null
        private var navigatorFactory: NavigatorFactory? = null

        fun setCommonBridgeDelegate(delegate: DynamicBridge.BridgeDelegate) = apply { bridgeDelegate = delegate }

        fun setDynamicFragmentFactory(factory: FragmentFactory) = apply { fragmentFactory = factory }

        fun setNavigatorFactory(factory: NavigatorFactory) = apply { navigatorFactory = factory }

        fun build() = DynamicConfig(app, bridgeDelegate, fragmentFactory, navigatorFactory)
    }
}
