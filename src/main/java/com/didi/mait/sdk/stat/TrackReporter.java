/*
 * Forwards SDK metrics to the cross-platform TrackSender library. Every call builds a fresh
 * TrackInfo labelled with a fixed engine name plus the app id and module name, wraps it in a new
 * TrackSender, and sends one record. Three methods send a fixed common indicator (config update,
 * bundle download, bundle unzip) with the success flag, the error code as text and the time cost.
 * reportEngineItem instead sends a free-form item with a caller-supplied tag and event.
 */
package com.didi.mait.sdk.stat;

import com.didi.crossplatform.track.TrackSender;
import com.didi.crossplatform.track.model.EngineItem;
import com.didi.crossplatform.track.model.TrackInfo;

public class TrackReporter {

    /**
     * Nothing is cached; each report creates its own TrackInfo and sender, so calls share no
     * state.
     */
    private static TrackInfo buildTrackItem(final String appId, final String moduleName) {
        final TrackInfo trackInfo = new TrackInfo();
        trackInfo.engineName = "Hummer";
        trackInfo.appId = appId;
        trackInfo.moduleName = moduleName;
        return trackInfo;
    }

    public static void reportUpdateConfig(final String appId, final String moduleName, final boolean succeed, final int errorCode, final long timeCost) {
        new TrackSender(buildTrackItem(appId, moduleName))
                .sendIndicator(EngineItem.CommonIndicator.UPDATE_CONFIG, succeed, String.valueOf(errorCode), timeCost);
    }

    public static void reportDownloadBundle(final String appId, final String moduleName, final boolean succeed, final int errorCode, final long timeCost) {
        new TrackSender(buildTrackItem(appId, moduleName))
                .sendIndicator(EngineItem.CommonIndicator.DOWNLOAD_BUNDLE, succeed, String.valueOf(errorCode), timeCost);
    }

    public static void reportUnzipBundle(final String appId, final String moduleName, final boolean succeed, final int errorCode, final long timeCost) {
        new TrackSender(buildTrackItem(appId, moduleName))
                .sendIndicator(EngineItem.CommonIndicator.UNZIP_BUNDLE, succeed, String.valueOf(errorCode), timeCost);
    }

    public static void reportEngineItem(final String appId, final String moduleName, final String tag, final String event,
                                        final boolean succeed, final int errorCode, final long timeCost) {
        final EngineItem engineItem = new EngineItem();
        engineItem.tag = tag;
        engineItem.event = event;
        engineItem.isSucceed = succeed;
        engineItem.timeCost = timeCost;
        // The error code is sent as its decimal string, as in the indicator methods, e.g. -3
        // becomes "-3".
        engineItem.errorCode = String.valueOf(errorCode);
        new TrackSender(buildTrackItem(appId, moduleName)).sendEngineItem(engineItem);
    }

}
