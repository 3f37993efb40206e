/*
 * Holds two int constants, 0 and 1, as implicit static finals.
 */
package com.didi.sdk.business.api.broadorder.hundredtenkdqhapn;

public interface OrderLevelFlags {

    int LEVEL_ZERO = 0;

    int LEVEL_ONE = 1;

}
