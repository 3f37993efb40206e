/*
 * Each call reads the R.dimen._1_dp resource and returns its pixel size as an Int, with no
 * conversion.
 */
package com.peltelin.driver.order_serving.detour

import com.didi.sdk.foundation.tools.ResourceUtils
import com.peltelin.driver.R

internal class Dp1PixelResolver : Function0<Int> {
    override fun invoke(): Int {
        return ResourceUtils.getDimensionPixelSize(R.dimen._1_dp)
    }
}
