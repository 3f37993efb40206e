/*
 * Turns a count of seconds into whole minutes and leftover seconds, then fills both numbers into a
 * localized string that is read through the shared context provider.
 */
package com.didi.sdk.foundation.map.hundredtenkdqhapn

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.foundation.map.R
import java.util.concurrent.TimeUnit

object TimeFormatter {
    @JvmStatic
    fun changeTimeToStr(timeUnitSecond: Long): String {
        // Negative input is clamped to zero.
        val timeSecond = if (timeUnitSecond < 0) 0L else timeUnitSecond
        val minute = TimeUnit.SECONDS.toMinutes(timeSecond)
        // For example, 125 seconds gives 2 minutes and 125 - 120 = 5 leftover seconds.
        return String.format(ContextProviderService.getInstance().context.getString(R.string.common_txt_minute_second), minute, timeSecond - TimeUnit.MINUTES.toSeconds(minute))
    }
}
