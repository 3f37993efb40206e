/*
 * onCreate stores the instance before starting the launcher, so getInstance returns null until
 * then. The launcher is kept so that others can reach it through getLauncher.
 */
package com.peltelin.driver.app;

import android.app.Application;

import com.peltelin.driver.DriverLauncher;

/**
 * The application: keeps its instance and starts the launcher.
 */
public class DriverApplication extends Application {

    private static DriverApplication instance;
    private DriverLauncher launcher;

    public static DriverApplication getInstance() {
        return instance;
    }

    public DriverLauncher getLauncher() {
        return launcher;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        launcher = new DriverLauncher(this);
        launcher.start();
    }
}
