/*
 * The trip-detail page of a serial order. On view creation it binds the bottom view to the
 * presenter and this page, then loads the trip info for the oid in its arguments. The presenter
 * reports back through showSerialInfo, which fills the bottom view. The bottom view reference is
 * dropped with the view, so a late reply finds nothing to fill.
 */
package com.peltelin.driver.order_serving.traveldetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.serving.hundredtenkdqhapn.OrderConstants
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse
import com.peltelin.driver.order_serving.traveldetail.view.TravelDetailBottomView

/**
 * Trip detail of the serial order (params_oid), with the end-off button at the bottom.
 */
class SubTravelDetailPage : Fragment(), TravelDetailContract.View {

    /**
     * Created with the fragment, so it outlives view recreation and keeps the last serialInfo.
     */
    private val presenter = TravelDetailPresenter(this)
    private var bottomView: TravelDetailBottomView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sub_travel_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomView = view.findViewById<TravelDetailBottomView>(R.id.travel_detail_bottom).also {
            // The bottom view gets both presenter and page before load starts, so it is ready when
            // the reply arrives.
            it.setPresenterAndView(presenter, this)
        }
        // A missing argument passes null to load.
        presenter.load(arguments?.getString(OrderConstants.Constants.ParamKeys.ORDER_ID))
    }

    override fun onDestroyView() {
        // Cleared so that a network reply arriving after the view is gone is ignored through the
        // safe call below.
        bottomView = null
        super.onDestroyView()
    }

    override fun showSerialInfo(serialInfo: NTripInfoResponse.SerialInfo?) {
        // A failed load arrives here as null and is passed on unchanged.
        bottomView?.initData(serialInfo)
    }
}
