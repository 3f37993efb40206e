/*
 * Request callback that sets the launcher's active flag to false on both success and failure, so
 * the flag is released whatever the response.
 */
package com.peltelin.driver;

import com.didi.sdk.business.api.RequestApi;

/**
 * 回调时将 active 标记重置为 false。
 */
class FlagResetAdapter implements RequestApi.Callback {
    final DriverLauncher outer;

    FlagResetAdapter(DriverLauncher outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(RequestApi.Response response) {
        outer.active = false;
    }

    @Override
    public void onFailure(RequestApi.Response response) {
        outer.active = false;
    }
}
