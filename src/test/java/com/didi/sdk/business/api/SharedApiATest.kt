/*
 * Tests two shared services under Robolectric: LocationService.ensureEnabled sends the user to
 * location settings and holds its action until the location switch turns on, and DriverInfoService
 * decides access from the driver id saved in the imconfig preferences.
 */
package com.didi.sdk.business.api

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shared api services A..L. */
@RunWith(RobolectricTestRunner::class)
class SharedApiATest {

    @Test
    fun ensureEnabledWaitsForTheLocationSwitch() {
        val app = RuntimeEnvironment.getApplication()
        val locationManager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Location starts off, so the first call must open settings instead of running the action.
        locationManager.setLocationEnabled(false)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var runs = 0

        LocationService.getInstance().ensureEnabled(activity) { runs++ }
        assertEquals(0, runs)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        locationManager.setLocationEnabled(true)
        // Idling the main looper delivers the switch change, which runs the held action exactly
        // once.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, runs)
        // With location already on, the action runs at once, even without an activity.
        LocationService.getInstance().ensureEnabled(null) { runs++ }
        assertEquals(2, runs)
    }

    @Test
    fun driverIsAccessibleOnlyWhenLoggedIn() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("imconfig", Context.MODE_PRIVATE)
        assertFalse(DriverInfoService.getInstance().accessState.isAccessible)
        // An id of "0" still leaves access off, while "123" turns it on and is returned as uid.
        prefs.edit().putString("new_driver_id", "0").commit()
        assertFalse(DriverInfoService.getInstance().accessState.isAccessible)
        prefs.edit().putString("new_driver_id", "123").commit()
        assertTrue(DriverInfoService.getInstance().accessState.isAccessible)
        assertEquals("123", DriverInfoService.getInstance().uid)
    }
}
