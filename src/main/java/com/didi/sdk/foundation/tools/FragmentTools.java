/*
 * Removes a fragment from its parent manager once its exit animation ends, skipping one that is
 * detached or already being removed.
 */
package com.didi.sdk.foundation.tools;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment helpers.
 */
public final class FragmentTools {

    private FragmentTools() {
    }

    /** Removes a page whose exit animation has ended; a page that is already gone is left alone. */
    public static void onPageOutFinished(Fragment fragment) {
        if (!fragment.isAdded() || fragment.isRemoving()) {
            return;
        }
        FragmentManager manager = fragment.getParentFragmentManager();
        // commitAllowingStateLoss lets the removal go through after the host saved its state,
        // where commit would throw.
        manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
