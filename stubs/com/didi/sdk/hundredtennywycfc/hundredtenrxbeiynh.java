// Stand-in for the SDK's suuid source (obfuscated name): a random id that stays the same for the life of the process.
package com.didi.sdk.hundredtennywycfc;

import java.util.UUID;

public final class hundredtenrxbeiynh {

    private static final String SUUID = UUID.randomUUID().toString().replace("-", "");

    private hundredtenrxbeiynh() {
    }

    public static String hundredtenyenboht() {
        return SUUID;
    }
}
