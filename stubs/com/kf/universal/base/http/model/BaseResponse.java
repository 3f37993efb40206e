// Stand-in for the universal pay SDK's reply envelope: errno 0 is a success, data is the JSON payload.
package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

public class BaseResponse {
    public int errno;
    public String errmsg;
    public JsonElement data;
}
