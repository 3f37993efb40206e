/*
 * Lazily created singleton that adds a LoginSDK tag to each message and passes it to the printer
 * LogConfig supplies at that moment. A message is dropped when no printer is set.
 */
package com.didi.unifylogin.base.log;

import com.didi.unifylogin.base.config.LogConfig;

/**
 * 负责统一打印Log的类
 */
public final class LoginLogger{


    private LoginLogger(){

    }

    public static LoginLogger getInstance() {
        return Holder.INSTANCE;
    }


    public synchronized void print(String content) {
        LogPrinter printer = LogConfig.getPrinter();
        if (printer != null) {
            printer.print("[ LoginSDK ] "+content);
        }
    }

    private static class Holder{
        private static final LoginLogger INSTANCE = new LoginLogger();
    }
}
