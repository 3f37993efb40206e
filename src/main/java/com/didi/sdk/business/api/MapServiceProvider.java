/*
 * Declares contracts only: a serializable place type with no fields, and a distance check whose
 * true result tells the caller that the distance was already dealt with.
 */
package com.didi.sdk.business.api;

import android.content.Context;

import java.io.Serializable;

/**
 * Map contracts: a picked place and the check on a picked distance.
 */
public interface MapServiceProvider {

    /** A picked place; it travels in intents. */
    final class Poi implements Serializable {
    }

    interface DistanceFilter {

        /** True when the distance was intercepted (for example, a dialog was shown). */
        boolean onFilterDistance(Context context, int distance, int requestCode);
    }
}
