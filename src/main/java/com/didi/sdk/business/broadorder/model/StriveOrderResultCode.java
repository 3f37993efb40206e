/*
 * The two strive outcomes, set by the push listeners or parsed by name.
 */
package com.didi.sdk.business.broadorder.model;

public enum StriveOrderResultCode {
    SUCCESS,
    FAIL
}
