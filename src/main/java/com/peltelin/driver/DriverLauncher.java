package com.peltelin.driver;

import android.app.Application;

import com.didi.sdk.business.api.ActivityLifecycleApi;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.RequestApi;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.tools.AppInfo;

/**
 * Builds the process-wide parts at start and sends the start request. While a request is in
 * flight, active is set and no second one goes out.
 */
public class DriverLauncher {

    private final Application app;
    boolean active;

    public DriverLauncher(Application app) {
        this.app = app;
    }

    public void start() {
        ContextProviderService.getInstance().setApp(app);
        AppInfo.setAppContext(app);
        ActivityLifecycleApi.getInstance().init(app);
        ActivityLifecycleApi.getInstance().register(new ActivityLifecycleAdapter(this));
        request(new FlagResetCallback(this));
    }

    /**
     * Asks for the start configuration again, unless a request is in flight.
     */
    public void refresh() {
        request(new FlagResetAdapter(this));
    }

    private void request(RequestApi.Callback callback) {
        if (active) {
            return;
        }
        active = true;
        RequestApi.getInstance().send(new NetRequest.Builder().path("config")
                .param("version", AppConstants.VERSION_NAME).build(), callback);
    }
}
