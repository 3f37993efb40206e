/*
 * Declares the HTTP handler contract for downloads that return a CAResponse wrapped in a Result.
 * Both download overloads have default bodies, so downloadLegacy is the only member an implementer
 * must provide.
 */
package com.didi.casper.core.network.hundredtenkdqhapn

import com.didi.casper.core.network.CARequest
import com.didi.casper.core.network.CAResponse

interface CACasperHttpHandlerProtocol {

    /**
     * Unless it is overridden, this reports success with a newly constructed CAResponse and makes
     * no network call.
     */
    suspend fun download(req: CARequest): Result<CAResponse> {
        return Result.success(CAResponse())
    }


    @Deprecated("这个方法已经废弃，不需要业务实现", ReplaceWith("Result.success(CAResponse())", "com.didi.casper.core.network.CAResponse"))
    suspend fun download(url: String): Result<CAResponse> {
        return Result.success(CAResponse())
    }


    @Deprecated("这个方法已经废弃，不需要业务实现", ReplaceWith("Result.success(CAResponse())", "com.didi.casper.core.network.CAResponse"))
    suspend fun downloadLegacy(req: CARequest): Result<CAResponse>
}
