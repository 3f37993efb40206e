/*
 * Holds two int constants, 0 and 1, as implicit static finals.
 */
package com.didi.sdk.business.api.broadorder.hundredtenkdqhapn;

public interface OrderMode {

    int MODE_INACTIVE = 0;

    int MODE_ACTIVE = 1;

}
