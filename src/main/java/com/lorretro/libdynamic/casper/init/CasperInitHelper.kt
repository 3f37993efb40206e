/*
 * Order matters: the engine environment is set up and the render engine registered synchronously,
 * while the namespace and cache steps are queued on the main dispatcher and run after init
 * returns, namespace first. A lifecycle monitor is then registered, so CasperBackgroundObserver
 * hears about each change between foreground and background.
 */
package com.lorretro.libdynamic.casper.init

import android.app.Application
import com.didi.casper.core.config.CACasperConfig
import com.didi.casper.core.handler.CACasperSDKEngine
import com.didi.casper.hummermodule.CAHummerRenderEngine
import com.didi.casper.hummermodule.registerCasperNamespace
import com.lorretro.libdynamic.net.DynamicNet
import com.lorretro.libdynamic.utils.AppBackgroundMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Sets up the Casper engine at start: its host and common parameters, the app's HTTP delegate,
 * the Hummer render engine and namespace, and the card cache; the preview cards are fetched each
 * time the app comes to the foreground.
 */
object CasperInitHelper {

    @JvmStatic
    fun init(app: Application, config: CasperConfig) {
        // A null feed-extensions map becomes an empty one, so the engine config never receives
        // null.
        CACasperSDKEngine.initSDKEnvironmentWithConfig(
            CACasperConfig(app, config.casperHost, config.casperFeedExtensions ?: emptyMap())
        )
        // Without an HTTP delegate, any value already in DynamicNet.casperNet is kept.
        config.casperHttpDelegate?.let { DynamicNet.casperNet = it }
        CACasperSDKEngine.registerRenderEngine("hummer", CAHummerRenderEngine::class.java)
        // Launched in GlobalScope, so the job is tied to no lifecycle and is not cancelled by
        // anything here.
        GlobalScope.launch(Dispatchers.Main) {
            registerCasperNamespace()
            initCasperCache()
        }
        // Each call registers a new monitor; two calls would report every foreground and
        // background change twice.
        app.registerActivityLifecycleCallbacks(AppBackgroundMonitor(CasperBackgroundObserver()))
    }
}
