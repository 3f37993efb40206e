/*
 * Runs permission flows on three paths. checkPermission answers at once from the current grant.
 * requestPermission parks the request in pending until the activity forwards Android's answer to
 * onRequestPermissionsResult. handlePermissionRequest hands the whole flow to the checker that
 * getChecker picks. showPermissionGuide stands apart and sends the user to the system settings
 * page. pending is a SparseArray shared by all calls and is not synchronized, so requests and
 * results belong on one thread.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.view.dialog.KfDialog;
import com.didi.sdk.foundation.permission.model.AbsPermission;
import com.didi.sdk.foundation.permission.model.CameraPermission;
import com.didi.sdk.foundation.permission.model.LocationPermission;
import com.didi.sdk.foundation.permission.model.PhoneInfoPermission;
import com.didi.sdk.foundation.permission.model.RecordPermission;
import com.didi.sdk.foundation.permission.model.SdCardPermission;
import com.peltelin.driver.R;

/**
 * Checks and asks for permissions with Android and calls back granted or denied.
 */
public final class PermissionService {

    /** Requests waiting for Android's answer, by request code. */
    private final SparseArray<Object[]> pending = new SparseArray<>();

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
        // getDesc supplies the Android permission name, and the callback is called exactly once
        // before this method returns.
        if (ContextCompat.checkSelfPermission(context, permission.getDesc()) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted(permission);
        } else {
            callback.onPermissionDenied(permission);
        }
    }

    /**
     * Asks Android for the permission unless it is granted already. The answer reaches the callback
     * through the activity's onRequestPermissionsResult (BaseRawActivity hands it on).
     */
    public void requestPermission(Activity activity, PermissionServiceProvider.Permission permission,
                                  PermissionServiceProvider.CheckCallback callback) {
        // If the permission is already granted, the callback hears at once and no pending entry or
        // system dialog is created.
        if (ContextCompat.checkSelfPermission(activity, permission.getDesc()) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted(permission);
            return;
        }
        // Entries are keyed by request code: a second request with the same code replaces the
        // first, whose callback is then never called.
        pending.put(permission.getRequestCode(), new Object[]{permission, callback});
        // The same code comes back in onRequestPermissionsResult, where it finds this entry.
        ActivityCompat.requestPermissions(activity, new String[]{permission.getDesc()}, permission.getRequestCode());
    }

    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        Object[] request = pending.get(requestCode);
        // Codes with no pending entry, such as requests made elsewhere, are ignored.
        if (request == null) {
            return;
        }
        // The entry is removed before the callback, so a callback that asks again with the same
        // code can park a fresh entry.
        pending.remove(requestCode);
        PermissionServiceProvider.Permission permission = (PermissionServiceProvider.Permission) request[0];
        PermissionServiceProvider.CheckCallback callback = (PermissionServiceProvider.CheckCallback) request[1];
        // Only the first result counts, since each request asks for one permission. An empty
        // array, which Android gives when the request was interrupted, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted(permission);
        } else {
            callback.onPermissionDenied(permission);
        }
    }

    /**
     * Tells the user to allow the named permission, with a button that opens this app's page in the
     * system settings.
     */
    public void showPermissionGuide(Activity activity, String name) {
        // The given name is formatted into the guide message string.
        KfDialog dialog = new KfDialog(activity, activity.getString(R.string.permission_guide_title),
                activity.getString(R.string.permission_guide_message, name));
        dialog.setButtons(activity.getString(R.string.view_cancel), activity.getString(R.string.permission_guide_settings),
                new KfDialog.DialogListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void submit() {
                        // Opens the app details page for this package, where the user can change
                        // its permissions.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                });
        dialog.show();
    }

    /**
     * Each of these getters returns whatever the model class's get supplies, typed as the provider
     * interface.
     */
    public PermissionServiceProvider.CameraPermission getCameraPermission() {
        return CameraPermission.get();
    }

    public PermissionServiceProvider.SdCardPermission getSdCardPermission() {
        return SdCardPermission.get();
    }

    public PermissionServiceProvider.PhoneInfoPermission getPhoneInfoPermission() {
        return PhoneInfoPermission.get();
    }

    /** The checker that the permission names (getCheckerClz). */
    public AbsPermission getChecker(PermissionServiceProvider.Permission permission) {
        // Matching uses class identity, not inheritance, so a subclass of a checker class falls
        // through to the exception.
        Class<?> checker = permission.getCheckerClz();
        if (checker == CameraPermission.class) {
            return CameraPermission.get();
        } else if (checker == SdCardPermission.class) {
            return SdCardPermission.get();
        } else if (checker == PhoneInfoPermission.class) {
            return PhoneInfoPermission.get();
        } else if (checker == LocationPermission.class) {
            return LocationPermission.get();
        } else if (checker == RecordPermission.class) {
            return RecordPermission.get();
        }
        // This is also reached when getCheckerClz returns null, and the message then names null.
        throw new IllegalArgumentException("No checker " + checker);
    }

    /**
     * Asks for the permission through its checker: the checker's explanation, Android's answer, then
     * the checker's handling of it (its dialogs, the settings) before the callback hears the outcome.
     */
    public void handlePermissionRequest(FragmentActivity activity, PermissionServiceProvider.Permission permission,
                                        PermissionServiceProvider.RequestCallback callback) {
        // When the permission names no known checker, getChecker throws before anything is asked.
        getChecker(permission).handlePermissionRequest(activity, permission, callback);
    }
}
