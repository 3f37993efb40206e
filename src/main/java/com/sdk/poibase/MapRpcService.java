package com.sdk.poibase;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;

/**
 * Declares no methods of its own; it carries only the "/mapapi" value, the interceptor class and
 * the certificate transporter class.
 */
@com.didichuxing.foundation.rpc.annotation.hundredtenpxazqudjf(hundredtenkdqhapn = "/mapapi")
@com.didichuxing.foundation.rpc.annotation.hundredteneixbcevz(hundredtenkdqhapn = UrlRpcInterceptorV2.class)
@com.didichuxing.foundation.rpc.annotation.hundredtenzdgqk(hundredtensxhjztqzc = RootCATransporter.class)
public interface MapRpcService extends com.didichuxing.foundation.rpc.hundredtenzdgqk {
}
