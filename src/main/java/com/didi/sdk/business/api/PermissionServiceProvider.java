/*
 * Declares what a permission request carries and the callbacks that hear its result. CheckCallback
 * receives Android's grant or denial, and PermissionCallback receives the final outcome.
 * RequestCallback joins both, so by default the final outcome repeats the check result.
 */
package com.didi.sdk.business.api;

/**
 * Permission contracts: what is asked for and how the answer comes back.
 */
public interface PermissionServiceProvider {

    interface Permission {

        int getScene();

        /**
         * PermissionService.getChecker matches this by exact class to pick the checker.
         */
        Class<?> getCheckerClz();

        boolean isCompulsive();

        /**
         * PermissionService uses this both as Android's request code and as the key of its pending
         * map.
         */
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

    /** The final outcome of a request, told to its caller. */
    interface PermissionCallback {

        void onGranted(Permission permission);

        void onDenied(Permission permission);
    }

    interface Callback extends PermissionCallback {
    }

    /** A check whose outcome, unless overridden, is also the final outcome. */
    interface RequestCallback extends CheckCallback, PermissionCallback {

        /**
         * Because of this forwarding, an implementer who writes only the check methods still hears
         * the final outcome.
         */
        @Override
        default void onGranted(Permission permission) {
            onPermissionGranted(permission);
        }

        @Override
        default void onDenied(Permission permission) {
            onPermissionDenied(permission);
        }
    }

    interface CameraPermission {

        Permission getOnFaceVerify();

        Permission getOnH5TakePic();

        Permission getOnScanCode();
    }

    interface PhoneInfoPermission {

        Permission getOnH5Take();
    }

    interface SdCardPermission {

        Permission getOnH5TakePic();

        Permission getOnScanQrCode();
    }
}
