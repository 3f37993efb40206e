// Stand-in for the POI SDK's city bean.
package com.sdk.poibase.model.city;

public class RpcCity {
    public int cityId;
    public String name;
    public float lat;
    public float lng;
}
