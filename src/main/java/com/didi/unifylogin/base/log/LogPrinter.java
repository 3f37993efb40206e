/*
 * Output sink that LoginLogger hands each already-prefixed log message to.
 */
package com.didi.unifylogin.base.log;

public interface LogPrinter {
    void print(String message);
}
