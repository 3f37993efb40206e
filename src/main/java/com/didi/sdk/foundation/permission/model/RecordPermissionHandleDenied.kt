/*
 * Handles a denied record permission. It marks the permission handled and reports the denial to
 * the callback. It then picks a dialog by the permission's request code and records tracking
 * values. Each branch asks RecordPermission to show its dialog, and a non-null result means a
 * dialog was shown. Any dialog that was shown is stored in RecordPermission's dialog map under its
 * request code.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.AlertDialogFragment
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.RecordService
import com.didi.sdk.tools.utils.UiThreadHelper
import java.lang.ref.WeakReference

internal class RecordPermissionHandleDenied(
    private val recordPermission: RecordPermission,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.PermissionCallback?,
    private val activity: FragmentActivity
) : () -> Unit {
    override fun invoke() {
        handleDenied()
    }

    fun handleDenied() {
        // The permission is marked handled before the callback and any dialog step run.
        recordPermission.markHandled(permission)
        callback?.onDenied(permission)

        val requestCode = permission.requestCode
        var dialog: AlertDialogFragment? = null
        // Codes 0 to 3 each show a different dialog; any other code shows none and skips both
        // tracking and the map.
        when (requestCode) {
            0 -> {
                dialog =
                    recordPermission.showSettingsDialog(activity, callback, permission)
                if (dialog != null) {
                    // The second argument is "2" when a dialog was shown and "0" when none was;
                    // codes 1 and 2 follow the same pattern.
                    RecordPermission.track(6, "2")
                    OmegaTracker.getInstance()
                        .trackEvent("kf_home_orderInErrCard_sw", mapOf("page" to "home"))
                } else {
                    RecordPermission.track(6, "0")
                }
            }
            1 -> {
                dialog = recordPermission.showOnlineStateDialog(
                    activity,
                    callback,
                    permission
                )
                // The online state is updated whether or not the dialog appeared.
                OnlineStateService.getInstance()
                    .updateState(OnlineStateServiceProvider.onlineStateEnabled)
                if (dialog != null) {
                    RecordPermission.track(7, "2")
                } else {
                    RecordPermission.track(7, "0")
                }
            }
            2 -> {
                dialog = recordPermission.showRecordDialog(
                    activity,
                    callback,
                    permission
                )
                if (dialog != null) {
                    RecordPermission.track(12, "2")
                    // The max deny duration is saved under the cache key only when the record
                    // dialog was shown and a config exists.
                    val config = RecordService.getInstance().audioRecordConfig
                    if (config != null) {
                        UiThreadHelper.save(recordPermission.cacheKey(), config.getMaxPermisDenyDuration())
                    }
                } else {
                    RecordPermission.track(12, "0")
                }
            }
            // Code 3 shows a fallback dialog and makes no tracking call.
            3 -> {
                dialog = recordPermission.showFallbackDialog(
                    activity,
                    callback,
                    permission
                )
            }
        }
        // Remember the shown dialog by request code
        if (dialog != null) {
            // A WeakReference does not by itself keep the dialog alive, so the map entry may later
            // hold null.
            recordPermission.dialogMap().put(
                permission.requestCode,
                WeakReference<AlertDialogFragment>(dialog)
            )
        }
    }
}
