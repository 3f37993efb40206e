/*
 * Presenter behind the cancel-confirm fragment. It hands cancel requests for an order id to
 * ServingUtil and closes the view when certain broadcast intents arrive. handlerReceiver picks the
 * branch from the intent action. Passenger cancel, driver cancel and serial-view actions close the
 * view at once. The destination and safety-tip actions close it only when the order manager can
 * resolve the order id carried by the intent.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.didi.sdk.business.view.base.PresenterGroup
import com.didi.sdk.business.api.serving.OrderServingService
import com.peltelin.driver.order_serving.modifydestination.ModifyDestinationHelper
import com.peltelin.driver.order_serving.modifydestination.model.ModifyDestinationResultModel
import com.peltelin.driver.order_serving.modifydestination.model.RequestModifyDestinationModel
import com.peltelin.driver.order_serving.serving.util.ServingUtil

class CancelConfirmPresenter(context: Context?, arguments: Bundle?) : PresenterGroup<CancelConfirmFragment>(context, arguments) {

    /**
     * Starts a cancel for the given order id, passing null for both other ServingUtil arguments.
     */
    fun cancelOrder(oid: String?) {
        // A null oid is dropped silently, so no cancel request is made.
        if (oid != null) {
            ServingUtil.cancelOrder(oid, null, null)
        }
    }

    fun handlerReceiver(intent: Intent?) {
        // A null intent or an action not listed here matches no branch, so the view stays open.
        when (intent?.action) {
            "action_request_modify_destination" -> {
                // Get serialized parameters
                val data: RequestModifyDestinationModel? = intent?.getSerializableExtra("dataModel") as? RequestModifyDestinationModel
                // Close only when the serving service knows the order
                if (OrderServingService.getInstance().getOrderManager().findOrder(data?.oid) != null) {
                    mView.close()
                }
            }
            "action_destination_modified_by_passenger" -> {
                // Get serialized parameters
                val data: ModifyDestinationResultModel? = ModifyDestinationHelper.parseResult(intent)
                // Same check as the request branch, but the order id comes from
                // ModifyDestinationHelper.parseResult rather than a serializable extra.
                if (OrderServingService.getInstance().getOrderManager().findOrder(data?.oid) != null) {
                    mView.close()
                }
            }
            "action_order_cancel_by_passenger" -> {
                mView.close()
            }
            "action_order_canceled_by_driver" -> {
                mView.close()
            }
            "action_serial_view_show" -> {
                if (mView != null) {
                    mView.close()
                }
            }
            "action_show_order_safety_tips" -> {
                // The order id travels as a plain string extra under "params_oid", and a null id
                // goes through the same order lookup.
                val oid = intent?.getStringExtra("params_oid")

                if (OrderServingService.getInstance().getOrderManager().findOrder(oid) != null) {
                    mView.close()
                }
            }
        }
    }
}
