/*
 * Checks how ToggleService reads toggles: a name never set is off and getParam returns the
 * caller's default, while a toggle set with its parameters is on and returns the stored values.
 */
package com.didi.sdk.business.api

import com.didichuxing.apollo.sdk.Apollo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shared layer: toggles read through ToggleService. */
@RunWith(RobolectricTestRunner::class)
class SharedToggleTest {

    @Test
    fun toggleNeverSetIsOffWithDefaults() {
        val toggle = ToggleService.getInstance().getToggle("shared_test_unset")
        assertFalse(toggle.allow())
        assertEquals(500, toggle.getExperiment().getParam("upload_max", 500))
    }

    @Test
    fun toggleSetIsOnWithItsValues() {
        Apollo.setToggle("shared_test_set", true, mapOf("upload_max" to 200, "loc_age" to 30))
        val toggle = ToggleService.getInstance().get("shared_test_set")
        assertTrue(toggle.isAllowed())
        assertEquals(200, toggle.getExperiment().getParam("upload_max", 500))
        // The stored Int 30 comes back from getLong as 30L.
        assertEquals(30L, toggle.getExperiment().getLong("loc_age", 0L))
    }
}
