/*
 * Shows the detour prompt over the serving page, on a white rounded background with padding and a
 * thin divider. "Continue" only closes the dialog. "Finish" shows a loading indicator and asks
 * ServingUtil to end the order, with FinishOrderCallback taking the reply. The companion's
 * finishTrip overloads do the work after a trip ends: each sends the finish-success broadcast and
 * then requests order/tripDetail for TripDetailCallback. The one-argument overload covers the
 * order in service, and the two-argument overload covers a single order that is followed by a
 * serial order.
 */
package com.peltelin.driver.order_serving.detour

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.LoadingService
import com.didi.sdk.business.api.serving.hundredtenkdqhapn.OrderConstants
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.util.ServingUtil
import com.peltelin.driver.order_serving.serving.view.MaxHeightScrollView

/**
 * The detour prompt: the driver finishes the trip here, or goes on.
 */
class DetourDialogFragment : DialogFragment() {

    /**
     * Read from the arguments on every access rather than cached, so it is null when the fragment
     * was not built through newInstance or the extra is not an NOrderInfo.
     */
    val orderInfo: NOrderInfo?
        get() = arguments?.getSerializable(ARG_ORDER) as? NOrderInfo
    var topView: View? = null
    var scrollView: MaxHeightScrollView? = null
    var bottomTextView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_detour, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        topView = view.findViewById(R.id.detour_top)
        scrollView = view.findViewById(R.id.detour_scroll)
        bottomTextView = view.findViewById(R.id.detour_tips)
        view.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            // The rounded corners come from this drawable, which replaces whatever background the
            // layout set.
            cornerRadius = Dp6PixelResolver().invoke()
        }
        // The resolver's result is truncated to whole pixels and used on all four sides.
        val padding = Dp15PixelResolver().invoke().toInt()
        view.setPadding(padding, padding, padding, padding)
        // Only the height of the existing layout params is changed, so the divider must already
        // have params when the view is inflated.
        view.findViewById<View>(R.id.detour_divider).layoutParams.height = Dp1PixelResolver().invoke()
        // Dismisses without touching the order, so the trip goes on.
        view.findViewById<View>(R.id.detour_continue).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.detour_finish).setOnClickListener { finishOrder() }
        // Posted rather than run now, so the runnable executes later on the main thread, after
        // onViewCreated has returned.
        view.post(MaxHeightRunnable(this))
    }

    private fun finishOrder() {
        // Without an order nothing happens: no loading is shown and no request is sent.
        val order = orderInfo ?: return
        // The loading indicator is shown before the request goes out.
        LoadingService.getInstance().showLoading(requireActivity())
        ServingUtil.finishOrder(order.mOrderId, FinishOrderCallback(this))
    }

    companion object {
        /**
         * Both newInstance and orderInfo use this key, so they must stay in step.
         */
        private const val ARG_ORDER = "params_data"

        /**
         * Height of the whole display from the system resources, not of this dialog's window.
         */
        val screenHeight: Int
            get() = Resources.getSystem().displayMetrics.heightPixels

        @JvmStatic
        fun newInstance(order: NOrderInfo) = DetourDialogFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_ORDER, order) }
        }

        /** The serving order's trip ends and serving stops: no order id goes with the broadcast. */
        @JvmStatic
        fun finishTrip(fragment: DetourDialogFragment) {
            // The broadcast carries a null order id, while the trip-detail request still uses this
            // order's id; both are null when the fragment has no order.
            endTrip(null, fragment.orderInfo?.mOrderId)
        }

        /** Only the given order's trip ends; the serial order that follows stays in service. */
        @JvmStatic
        fun finishTrip(fragment: DetourDialogFragment, orderId: String) {
            // The same id goes into the broadcast and the trip-detail request, so receivers can
            // tell which order finished.
            endTrip(orderId, orderId)
        }

        private fun endTrip(finishedOid: String?, detailOid: String?) {
            // The broadcast is sent first, and the trip-detail request is sent right after it
            // whatever the receivers do.
            BroadcastUtils.sendBroadcast(OrderConstants.Constants.Actions.ACTION_FINISH_SUCCESS) {
                it.putExtra(OrderConstants.Constants.ParamKeys.ORDER_ID, finishedOid)
            }
            NetEngine.getInstance().send(NetRequest.Builder().path("order/tripDetail").param("oid", detailOid).build(),
                TripDetailCallback())
        }
    }
}
