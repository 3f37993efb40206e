/*
 * Supplies the ISignApi from SignApiFactory, either as a function value or by a direct call.
 */
package com.didi.payment.sign.sdk.sign

import com.didi.payment.sign.sdk.open.ISignApi
import com.didi.payment.sign.sdk.open.SignApiFactory

internal object SignApiProvider : () -> ISignApi {
    override fun invoke(): ISignApi = getSignApi()

    fun getSignApi(): ISignApi {
        return SignApiFactory.getImpl()
    }
}
