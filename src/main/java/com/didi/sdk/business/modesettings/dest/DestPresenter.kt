/*
 * Holds the prefer-distance threshold for destination settings, reads it from an Apollo toggle
 * experiment each time a presenter is built, and passes picked POIs to the view. The threshold
 * lives in companion state, so every DistanceFilter reads whatever value the most recently
 * constructed presenter set, and it stays 0f before any presenter exists. DistanceFilter shows an
 * informational dialog and returns true when a distance is within the threshold. Picked locations
 * arrive through onActivityResult and go to the view via updateUI.
 */
package com.didi.sdk.business.modesettings.dest

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.modesettings.OmegaTracker
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.modesettings.model.ListenModeResponse
import com.didi.sdk.business.modesettings.view.base.BaseModePresenter
import com.didichuxing.apollo.sdk.Apollo

class DestPresenter(context: Context, view: DestView) : BaseModePresenter<DestView>(context, view) {

    companion object{

        private val DEFAULT_PREFER_DISTANCE = 3000f

        // Current prefer-distance threshold, read from the Apollo toggle when a presenter is created
        var PREFER_DISTANCE : Float = 0f
            set(value) { field = value }
            get() = field

        class DistanceFilter : MapServiceProvider.DistanceFilter {
            override fun onFilterDistance(context: Context?, distance: Int, requestCode: Int): Boolean {
                // The check is inclusive: with the default 3000f, a distance of 3000 is filtered
                // and 3001 passes.
                if (distance <= PREFER_DISTANCE) {
                    val resource = OmegaTracker.getAppContext().resources

                    // The message shows the threshold divided by 1000, so 3000f is rendered as
                    // "3.0".
                    val info = DialogInfo.Builder()
                            .setTrackEvent(DialogInfo.TrackEvent("kf_direct_route_near_card_sw"))
                            .setMessage(resource.getString(R.string.setting_mode_prefer_distant_order_desc, (PREFER_DISTANCE/1000).toString()))
                            .addButton(DialogInfo.DialogButtonInfo.Builder()
                                    .setButtonType(2)
                                    .setText(resource.getString(R.string.i_know))
                                    .setHighlight(true)
                                    .setTrackEvent(DialogInfo.TrackEvent("kf_direct_route_near_card_ck"))
                                    .build())
                            .build()

                    OmegaTracker.showDialog(context, info)

                    return true
                }
                return false
            }
        }
    }

    init{
        // Resetting first makes a disallowed toggle or a missing experiment fall back to the
        // default instead of keeping an earlier presenter's value.
        PREFER_DISTANCE = DEFAULT_PREFER_DISTANCE
        val toggle = Apollo.getToggle("kfdriver_order_settings_prefer_distance")
        if(toggle.allow()){
            val exp = toggle.experiment
            if (exp!= null){
                // The parameter is cast to Number, so a non-numeric experiment value throws
                // ClassCastException.
                PREFER_DISTANCE = (exp.getParam("distance", DEFAULT_PREFER_DISTANCE) as Number).toFloat()
            }
        }
    }

    override fun initView(listenModeResponse: ListenModeResponse?) {
        listenModeResponse?.run {
            data?.run {
                if (fiterOrder != null) {
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && data != null) {
            when (requestCode) {
                1001 -> OmegaTracker.parsePoi(data)?.let { updateUI(it) }
            }
        }
    }

    fun updateUI(poi: MapServiceProvider.Poi) {
        view.updateUI(poi)
    }
}
