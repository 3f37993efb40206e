package com.didi.sdk.business.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Speech contracts.
 */
public interface TTServiceProvider {

    /** Marks an int parameter that is a playing priority. */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.PARAMETER)
    @interface Priority {
    }

    /** Handed in with voice data to play; nothing in the app calls it yet. */
    interface Listener {
    }
}
