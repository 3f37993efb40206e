package com.didi.sdk.business.api;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks permissions with Android and calls back granted or denied.
 */
public final class PermissionService {

    private static final class Holder {
        static final PermissionService INSTANCE = new PermissionService();
    }

    public static PermissionService getInstance() {
        return Holder.INSTANCE;
    }

    private PermissionService() {
    }

    public void checkPermission(Context context, PermissionServiceProvider.Permission permission,
                                PermissionServiceProvider.CheckCallback callback) {
        if (ContextCompat.checkSelfPermission(context, permission.getDesc()) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted(permission);
        } else {
            callback.onPermissionDenied(permission);
        }
    }
}
