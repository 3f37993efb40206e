// Stand-in for the POI SDK's place base info bean.
package com.sdk.poibase.model;

public class RpcPoiBaseInfo {
    public double lat;
    public double lng;
    public String city_name;
    public int city_id;
}
