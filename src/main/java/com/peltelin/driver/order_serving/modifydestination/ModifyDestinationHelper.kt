/*
 * Reads the destination-change result back out of a broadcast intent; the sender must put the
 * model under EXTRA_DATA_MODEL.
 */
package com.peltelin.driver.order_serving.modifydestination

import android.content.Intent
import com.peltelin.driver.order_serving.modifydestination.model.ModifyDestinationResultModel

object ModifyDestinationHelper {

    /**
     * Must match the extra key the sending side uses, or parseResult finds nothing.
     */
    const val EXTRA_DATA_MODEL = "dataModel"

    /** The destination-change result that a broadcast carries, or null. */
    @JvmStatic
    fun parseResult(intent: Intent?): ModifyDestinationResultModel? =
        intent?.getSerializableExtra(EXTRA_DATA_MODEL) as? ModifyDestinationResultModel
}
