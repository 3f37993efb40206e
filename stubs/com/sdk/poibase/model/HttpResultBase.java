// Stand-in for the POI SDK's base of server results.
package com.sdk.poibase.model;

public class HttpResultBase {
    public int errno;
    public String errmsg;
}
