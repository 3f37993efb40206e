// Stand-in for the SDK's collection helper (obfuscated name): the empty-map check.
package com.didi.sdk.util.hundredtenkdqhapn;

import java.util.Map;

public final class hundredtenkdqhapn_2 {

    private hundredtenkdqhapn_2() {
    }

    /** True when the map is null or empty. */
    public static boolean hundredtenkdqhapn(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
