/*
 * Builds the map RPC client. It rejects a null Context, initialises SystemUtil, then passes the
 * application context and debug flag (false by default) to MapRpcClientImpl.create.
 */
package com.sdk.poibase;

import android.content.Context;

import com.didi.sdk.util.SystemUtil;

public class MapServiceFactory {

    public static MapRpcClient create(Context context) {
        return create(context, false);
    }

    public static MapRpcClient create(Context context, boolean debug) {
        if (context == null) {
            throw new RuntimeException("context is null");
        }
        SystemUtil.init(context);
        return MapRpcClientImpl.create(context.getApplicationContext(), debug);
    }

}
