/*
 * RPC interface with no methods. Its annotations set the base path "/mapapi", the interceptor and
 * the transport for services built from it.
 */
package com.sdk.poibase;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;

@com.didichuxing.foundation.rpc.annotation.Path("/mapapi")
@com.didichuxing.foundation.rpc.annotation.Interception(UrlRpcInterceptorV2.class)
@com.didichuxing.foundation.rpc.annotation.Transport(RootCATransporter.class)
public interface MapRpcService extends com.didichuxing.foundation.rpc.RpcService {
}
