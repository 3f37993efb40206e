/*
 * Builds its CancelConfirmPresenter and registers CancelConfirmReceiver in onCreate, and
 * unregisters the receiver in onDestroy, so both outlive view recreation. onViewCreated fills the
 * notice from the ReassignInfo argument and gives the two buttons listeners that get this fragment
 * and an event name. Those helpers reach back through the getters, which read the arguments or
 * throw until their field is set.
 */
package com.peltelin.driver.order_serving.cancelconfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.serving.hundredtenkdqhapn.OrderConstants
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.foundation.tools.applyText
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.passengerinfo.model.PreCancelInfoResponse

/**
 * The cancel-confirm screen: shows the reassign notice, takes an optional reason, and cancels the
 * order or backs out. It closes by itself when a broadcast makes the confirmation stale.
 */
class CancelConfirmFragment : Fragment() {

    @JvmField
    var presenter: CancelConfirmPresenter? = null
    private var inputView: EditText? = null
    private var receiver: CancelConfirmReceiver? = null

    /**
     * Throws NullPointerException before onCreate has built the presenter.
     */
    fun getPresenter(): CancelConfirmPresenter = presenter!!

    /**
     * Throws NullPointerException until onViewCreated has found the input view.
     */
    fun getInputView(): EditText = inputView!!

    fun getOid(): String? = arguments?.getString(OrderConstants.Constants.ParamKeys.ORDER_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = CancelConfirmPresenter(context, arguments).also { it.setView(this) }
        // Registered for six actions for the fragment's whole life, not only while its view
        // exists.
        receiver = CancelConfirmReceiver(this).also {
            BroadcastUtils.registerReceiver(it, "action_request_modify_destination",
                "action_destination_modified_by_passenger",
                OrderConstants.Constants.Actions.ACTION_CANCEL_BY_PASSENGER,
                OrderConstants.Constants.Actions.ACTION_CANCELED_BY_DRIVER,
                "action_serial_view_show",
                "action_show_order_safety_tips")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cancel_confirm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        inputView = view.findViewById(R.id.cancel_confirm_reason)
        // A missing DATA argument, or one of another type, becomes null through as?.
        val info = arguments?.getSerializable(OrderConstants.Constants.ParamKeys.DATA)
                as? PreCancelInfoResponse.CancelInfo.ReassignInfo
        // An empty or missing title keeps the layout's own text.
        info?.title?.takeIf { it.isNotEmpty() }?.let { view.findViewById<TextView>(R.id.cancel_confirm_title).text = it }
        view.findViewById<TextView>(R.id.cancel_confirm_content).applyText(info?.content)
        view.findViewById<View>(R.id.cancel_confirm_ok).setOnClickListener(CancelOrderClickListener(this, EVENT_CANCEL))
        view.findViewById<View>(R.id.cancel_confirm_back).setOnClickListener(CancelDismissClickListener(this, EVENT_DISMISS))
    }

    override fun onDestroy() {
        receiver?.let { BroadcastUtils.unregisterReceiver(it) }
        receiver = null
        super.onDestroy()
    }

    /** Closes the screen. */
    fun close() {
        // Finishes the whole host activity, and does nothing once the fragment is detached.
        activity?.finish()
    }

    companion object {
        /**
         * Event names that are passed to the button listeners together with this fragment.
         */
        const val EVENT_CANCEL = "kf_trip_cancel_confirm_ck"
        const val EVENT_DISMISS = "kf_trip_cancel_back_ck"
    }
}
