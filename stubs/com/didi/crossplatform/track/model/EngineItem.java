// Stand-in for the cross-platform tracking SDK's engine item and its common indicators.
package com.didi.crossplatform.track.model;

public class EngineItem {
    public enum CommonIndicator {
        UPDATE_CONFIG, DOWNLOAD_BUNDLE, UNZIP_BUNDLE
    }

    public String tag;
    public String event;
    public String errorCode;
    public boolean isSucceed;
    public long timeCost;
}
