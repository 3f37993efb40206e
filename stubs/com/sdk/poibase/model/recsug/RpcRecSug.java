// Stand-in for the POI SDK's recommendation reply.
package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

public class RpcRecSug extends HttpResultBase {
    public int countryId;
    public String countryCode;
    public ArrayList<RpcPoi> rec_poi_list;
    public ArrayList<RpcPoi> result;
}
