/*
 * Single-method contract that reports availability as a boolean.
 */
package com.didi.sdk.business.api.broadorder;

public interface OrderGate {
    boolean isAvailable();
}
