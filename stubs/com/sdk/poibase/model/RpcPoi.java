// Stand-in for the POI SDK's place bean.
package com.sdk.poibase.model;

public class RpcPoi {
    public RpcPoiBaseInfo base_info;
}
