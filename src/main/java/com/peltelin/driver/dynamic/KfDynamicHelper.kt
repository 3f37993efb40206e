/*
 * Initializes DynamicManager with a config built from the application, registering this package's
 * BridgeDelegate plus new fragment and navigator factories.
 */
package com.peltelin.driver.dynamic

import android.app.Application

import com.lorretro.libdynamic.DynamicConfig
import com.lorretro.libdynamic.DynamicManager

object KfDynamicHelper {
    fun init(app: Application) {
            DynamicManager.init(
                DynamicConfig.Builder(app)
                    .setCommonBridgeDelegate(BridgeDelegate())
                    .setDynamicFragmentFactory(DynamicFragmentFactory())
                    .setNavigatorFactory(DynamicNavigatorFactory())
                    .build()
            )
    }
}
