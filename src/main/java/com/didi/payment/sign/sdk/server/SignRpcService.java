/*
 * Declares the wallet endpoints used for password-free signing. The class-level annotations apply
 * to all four methods: a header interceptor, a 30000 ms timeout and the /web_wallet/passenger
 * path. Each method adds its own sub-path, e.g. cancel targets /withholdCancel under that path.
 * Each method sends the given map with Gson serialization and parses the reply with Gson into the
 * callback's result type. The callback is delivered on the main thread.
 */
package com.didi.payment.sign.sdk.server;

import com.didi.payment.base.interceptor.HeaderInterceptor;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.gson.GsonSerializer;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.Timeout;
import com.didichuxing.foundation.rpc.RpcService;

import java.util.Map;

@Interception(value = HeaderInterceptor.class)
@Timeout(value = 30000L)
@Path(value = "/web_wallet/passenger")
public interface SignRpcService extends RpcService {

    /**
     * The MAIN target thread lets SignApiImpl's callers update views directly inside their
     * callbacks.
     */
    @Path(value = "/withholdSign")
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    Object sign(@BodyParameter(value = "")Map<String, Object> params, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignResult> callback);

    @Path(value = "/withholdPollingQuery")
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    Object pollingQuery(@BodyParameter(value = "")Map<String, Object> params, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignStatus> callback);

    @Path(value = "/withholdCancel")
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    Object cancel(@BodyParameter(value = "")Map<String, Object> params, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignCancelResult> callback);

    /**
     * Takes the same base-parameter map as the other endpoints and answers with the same
     * SignStatus type as pollingQuery.
     */
    @Path(value = "/withholdSignInfo")
    @Serialization(value = GsonSerializer.class)
    @Deserialization(value = GsonDeserializer.class)
    Object signInfo(@BodyParameter(value = "")Map<String, Object> params, @TargetThread(value = ThreadType.MAIN) RpcService.Callback<SignStatus> callback);

}
