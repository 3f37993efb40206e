/*
 * Offers two request parameter control lookups, a remove operation for a given uri and a whole
 * config; both always return null.
 */
package com.didi.sdk.foundation.net.apollo

import android.net.Uri
import com.didi.sdk.foundation.net.biz.RequestParamsController

class NetReqParamsControlApollo {

    fun getLocalGlobalConfig(uri: Uri): RequestParamsController.Config.RemoveParamOpI? {
        return null
    }

    fun getApolloConfig(): RequestParamsController.Config? {
        return null
    }
}
