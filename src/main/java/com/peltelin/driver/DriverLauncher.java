/*
 * DriverApplication.onCreate calls start. It first sets the app context holders, then storage,
 * then the components that use them, and it ends by sending the config request. request sends only
 * while active is false and then sets it. active is package-private and never cleared in this
 * class, so a further request goes out only after something else in the package resets it. The
 * callbacks passed to request and ActivityLifecycleAdapter all hold the launcher.
 */
package com.peltelin.driver;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.didi.mait.sdk.Mait;
import com.didi.sdk.business.api.ActivityLifecycleApi;
import com.didi.sdk.business.api.ConfigService;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.RequestApi;
import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.foundation.face.FaceVerifyHelper;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.push.PushStarter;
import com.didi.sdk.foundation.storage.KVStorageFactory;
import com.didi.sdk.foundation.storage.MMKVStorageFactory;
import com.didi.sdk.foundation.storage.PreferenceKVStorageFactory;
import com.didi.sdk.foundation.tools.AppInfo;
import com.didi.sdk.tools.widgets.graystyle.GreyStyleManager;
import com.didichuxing.afanty.hundredtenkdqhapn.hundredtenyenboht.FeedbackDirs;
import com.lorretro.libdynamic.casper.init.CasperConfig;
import com.lorretro.libdynamic.casper.init.CasperInitHelper;
import com.lorretro.libdynamic.log.DynamicLogger;
import com.peltelin.driver.dynamic.DynamicRelay;
import com.peltelin.driver.dynamic.KfDynamicHelper;
import com.peltelin.driver.home.main.MainActivity;
import com.peltelin.driver.util.NavBackManager;

import java.util.Collections;
import java.util.HashMap;

/**
 * Builds the process-wide parts at start and sends the start request. While a request is in
 * flight, active is set and no second one goes out.
 */
public class DriverLauncher {

    private static final String CASPER_HOST = "casper.driverplatform.example/";

    private final Application app;
    boolean active;

    public DriverLauncher(Application app) {
        this.app = app;
    }

    public void start() {
        // The context holders come first, before any component that may look up the app context.
        ContextProviderService.getInstance().setApp(app);
        AppInfo.setAppContext(app);
        // The storage factories are initialized before GreyStyleSource is built, since its field
        // creates a KVStorage through KVStorageFactory.
        KVStorageFactory.init(app);
        MMKVStorageFactory.init(app);
        PreferenceKVStorageFactory.init(app);
        // One object serves as both the flag request and the flag storage, so it is passed twice.
        GreyStyleSource greyStyle = new GreyStyleSource();
        GreyStyleManager.INSTANCE.init(app, greyStyle, greyStyle,
                Collections.singletonList(MainActivity.class.getName()));
        // init binds the lifecycle API to the app before the adapter is registered.
        ActivityLifecycleApi.getInstance().init(app);
        ActivityLifecycleApi.getInstance().register(new ActivityLifecycleAdapter(this));
        NavBackManager.getInstance().init(app, new NavBackManager.NavBackCallback() {
            @Override
            public int getLayoutId(int style) {
                // style is ignored: every style gets the same layout and the same back text view.
                return R.layout.view_nav_back;
            }

            @Override
            public TextView findBackTextView(int style, View view) {
                return view.findViewById(R.id.nav_back_text);
            }
        });
        KfDynamicHelper.INSTANCE.init(app);
        // One DynamicRelay goes both to the logger and into the Casper config.
        DynamicRelay relay = new DynamicRelay();
        DynamicLogger.INSTANCE.setLogDelegate(relay);
        CasperInitHelper.init(app, new CasperConfig(RequestEnvService.getInstance().buildUrl(CASPER_HOST),
                new HashMap<>(), relay));
        // The second argument joins the app name and the version with a slash; e.g. name N and
        // version V give "N/V".
        Mait.init(app, app.getString(R.string.app_name) + "/" + AppConstants.VERSION_NAME);
        FeedbackDirs.init(app);
        PushStarter.start(app);
        FaceVerifyHelper.INSTANCE.init(app, FaceVerifyHelper.THEME_BWH, "");
        // Asks for the server config now, so that its first user (the customer-service call) has it.
        ConfigService.getInstance();
        // The first request carries FlagResetCallback; refresh passes FlagResetAdapter instead.
        request(new FlagResetCallback(this));
    }

    /**
     * Asks for the start configuration again, unless a request is in flight.
     */
    public void refresh() {
        request(new FlagResetAdapter(this));
    }

    private void request(RequestApi.Callback callback) {
        // A call made while a request is in flight returns without sending, and the callback it
        // was given is never invoked.
        if (active) {
            return;
        }
        active = true;
        // The version parameter is the same version name that start passes to Mait.init.
        RequestApi.getInstance().send(new NetRequest.Builder().path("config")
                .param("version", AppConstants.VERSION_NAME).build(), callback);
    }
}
