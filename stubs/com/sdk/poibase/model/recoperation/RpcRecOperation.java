// Stand-in for the POI SDK's recommended-operation reply.
package com.sdk.poibase.model.recoperation;

import com.sdk.poibase.model.HttpResultBase;

public class RpcRecOperation extends HttpResultBase {
}
