/*
 * Behaves the same as FlagResetAdapter: both outcomes set the launcher's active flag to false and
 * ignore the response content.
 */
package com.peltelin.driver;

import com.didi.sdk.business.api.RequestApi;

/**
 * 回调时将 active 标记重置为 false。
 */
class FlagResetCallback implements RequestApi.Callback {
    final DriverLauncher outer;

    FlagResetCallback(DriverLauncher outer) {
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
