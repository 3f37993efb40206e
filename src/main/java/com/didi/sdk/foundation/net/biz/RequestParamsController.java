/*
 * Holder of nested types only: private constructors keep the controller and Config from being
 * created, and RemoveParamOpI has no members.
 */
package com.didi.sdk.foundation.net.biz;

/**
 * Control of the common request parameters. Its remote config (NetReqParamsControlApollo) is never
 * given, so only the types are named.
 */
public final class RequestParamsController {

    private RequestParamsController() {
    }

    public static final class Config {

        private Config() {
        }

        public interface RemoveParamOpI {
        }
    }
}
