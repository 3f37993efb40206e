/*
 * Each call reads the R.dimen._6_dp resource as a pixel size and returns it as a Float.
 */
package com.peltelin.driver.order_serving.detour

import com.didi.sdk.foundation.tools.ResourceUtils
import com.peltelin.driver.R

internal class Dp6PixelResolver : Function0<Float> {
    override fun invoke(): Float {
        return ResourceUtils.getDimensionPixelSize(R.dimen._6_dp).toFloat()
    }
}
