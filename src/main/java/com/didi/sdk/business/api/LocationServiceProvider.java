/*
 * A callback contract: onSuccess is handed a city-id string, while onFail carries no detail.
 */
package com.didi.sdk.business.api;

/**
 * Location contracts.
 */
public interface LocationServiceProvider {

    interface GetCityIdCallback {

        void onSuccess(String cityId);

        void onFail();
    }
}
