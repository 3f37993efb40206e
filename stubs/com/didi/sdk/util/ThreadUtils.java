// Stand-in for the SDK's thread helper: runs work on a shared background executor.
package com.didi.sdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static void run(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
