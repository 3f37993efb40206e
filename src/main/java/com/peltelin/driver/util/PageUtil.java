/*
 * Two serving-page helpers: one tracks a click on the serial trip detail, and one closes the
 * dialog fragments on the top activity.
 */
package com.peltelin.driver.util;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.OmegaTracker;
import com.didi.sdk.business.view.BaseRawActivity;

/**
 * Page helpers of the serving page.
 */
public final class PageUtil {

    /**
     * Package-private, so other classes in this package can use the same event id.
     */
    static final String EVENT_SUB_TRAVEL_DETAIL_CK = "kf_serial_trip_detail_ck";

    private PageUtil() {
    }

    public static void trackSubTravelDetailClick() {
        // The event carries no parameters.
        OmegaTracker.getInstance().trackEvent(EVENT_SUB_TRAVEL_DETAIL_CK, null);
    }

    /** Closes the dialogs that are open on the top page. */
    public static void dismissPopups() {
        Activity top = BaseRawActivity.getTopActivity();
        // A missing top activity, or one that is not a FragmentActivity, leaves nothing to
        // dismiss.
        if (!(top instanceof FragmentActivity)) {
            return;
        }
        // Only fragments added directly to the activity's fragment manager are checked; dialogs
        // nested inside child fragment managers are not.
        for (Fragment fragment : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }
}
