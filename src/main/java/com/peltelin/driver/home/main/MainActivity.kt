/*
 * Sets up the home screen on first creation only and refreshes the launcher on every resume.
 */
package com.peltelin.driver.home.main

import android.os.Bundle
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.home.banner.BannerInfoCallback
import com.peltelin.driver.home.component.mainview.HomeFragment
import com.peltelin.driver.splash.api.SplashApi
import com.peltelin.driver.util.NavBackManager

/**
 * The launcher activity: hosts the home page, asks for the popup banners and reads the
 * back-to-caller link of its intent.
 */
class MainActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        NavBackManager.getInstance().parseIntent(intent)
        // After a recreation the fragment manager restores HomeFragment by itself, so adding it
        // again would stack a second one. Banners are asked for only once.
        if (savedInstanceState == null) {
            // commitNow adds the fragment before onCreate returns.
            supportFragmentManager.beginTransaction().add(R.id.home_container, HomeFragment()).commitNow()
            SplashApi.requestPopupBanners(BannerInfoCallback())
        }
    }

    override fun onResume() {
        super.onResume()
        DriverApplication.getInstance().launcher.refresh()
    }
}
