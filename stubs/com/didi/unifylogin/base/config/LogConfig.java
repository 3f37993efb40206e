// Stand-in for the login SDK's log config: the printer the host sets, or null.
package com.didi.unifylogin.base.config;

import com.didi.unifylogin.base.log.LogPrinter;

public final class LogConfig {
    private static volatile LogPrinter printer;

    private LogConfig() {
    }

    public static LogPrinter getPrinter() {
        return printer;
    }

    public static void setPrinter(LogPrinter logPrinter) {
        printer = logPrinter;
    }
}
