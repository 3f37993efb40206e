// Stand-in for the cross-platform tracking SDK's track info: engine, app and module.
package com.didi.crossplatform.track.model;

public class TrackInfo {
    public String engineName;
    public String appId;
    public String moduleName;
}
