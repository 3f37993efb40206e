// Stand-in for the cross-platform tracking SDK's sender: logs each item with its track info under the tag "TrackSender".
package com.didi.crossplatform.track;

import android.util.Log;

import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackInfo;

public class TrackSender {
    private final TrackInfo info;

    public TrackSender(TrackInfo info) {
        this.info = info;
    }

    private String prefix() {
        return info.engineName + " " + info.appId + " " + info.moduleName;
    }

    public void sendIndicator(EngineItem.CommonIndicator indicator, boolean succeed, String errorCode, long timeCost) {
        Log.i("TrackSender", prefix() + " " + indicator + " " + succeed + " " + errorCode + " " + timeCost);
    }

    public void sendEngineItem(EngineItem item) {
        Log.i("TrackSender", prefix() + " " + item.tag + " " + item.event + " " + item.isSucceed + " "
                + item.errorCode + " " + item.timeCost);
    }
}
