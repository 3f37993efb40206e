// Stand-in for the SDK's suuid source: a random id that stays the same for the life of the process.
package com.didi.sdk.hundredtennywycfc;

import java.util.UUID;

public final class Suuid {

    private static final String SUUID = UUID.randomUUID().toString().replace("-", "");

    private Suuid() {
    }

    public static String get() {
        return SUUID;
    }
}
