/*
 * Holds two int constants, 3 and 4, as implicit static finals.
 */
package com.didi.sdk.business.api.broadorder.hundredtenkdqhapn;

public interface OrderStateFlags {

    int CODE_THREE = 3;

    int CODE_FOUR = 4;

}
