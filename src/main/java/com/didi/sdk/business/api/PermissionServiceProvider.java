package com.didi.sdk.business.api;

/**
 * Permission contracts: what is asked for and how the answer comes back.
 */
public interface PermissionServiceProvider {

    interface Permission {

        int getScene();

        Class<?> getCheckerClz();

        boolean isCompulsive();

        int getRequestCode();

        String getString();

        /** The Android permission name. */
        String getDesc();

        boolean checkOnPageStarted();
    }

    interface CheckCallback {

        void onPermissionGranted(Permission permission);

        void onPermissionDenied(Permission permission);
    }
}
