/*
 * On success, posts a draw of the marker data to the fence's handler 300 ms later, using
 * drawMixMarker when markerMode is true and drawAloneMarker otherwise.
 */
package com.didi.sdk.foundation.map.hotmap

import com.didi.sdk.foundation.map.xmaprouter.data.MarkerData

class ResourceReadyCallback(
        val fence: DrawMarkerAndFence,
        val markerMode: Boolean,
        val data: MarkerData)
    : DrawMarkerAndFence.OnResourceReadyCallBack {

    override fun onSuccess() {
        fence.handler.postDelayed({
            if(markerMode){
                fence.drawMixMarker(data)
            }else{
                fence.drawAloneMarker(data)
            }
        }, 300)
    }
}
