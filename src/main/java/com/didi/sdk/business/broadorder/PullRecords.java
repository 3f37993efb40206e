/*
 * Stores a per-user last-pull timestamp in SharedPreferences, keyed by the prefix plus the user
 * id.
 */
package com.didi.sdk.business.broadorder;

import android.content.SharedPreferences;

/**
 * When each user last pulled a broadcast order.
 */
final class PullRecords {

    static final String KEY_PREFIX = "broad_order_last_pull_";

    private PullRecords() {
    }

    static final class Store {

        private Store() {
        }

        /** Keeps the time of this pull for the user; nothing without preferences. */
        static void save(String userId, SharedPreferences preferences) {
            if (preferences != null) {
                // For user 42 the key is broad_order_last_pull_42. apply writes to disk in the
                // background.
                preferences.edit().putLong(KEY_PREFIX + userId, System.currentTimeMillis()).apply();
            }
        }
    }
}
