package com.peltelin.driver.home.main

import android.os.Bundle
import com.didi.sdk.business.view.BaseRawActivity
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.home.component.mainview.HomeFragment

/**
 * The launcher activity: hosts the home page.
 */
class MainActivity : BaseRawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.home_container, HomeFragment()).commitNow()
        }
    }

    override fun onResume() {
        super.onResume()
        DriverApplication.getInstance().launcher.refresh()
    }
}
