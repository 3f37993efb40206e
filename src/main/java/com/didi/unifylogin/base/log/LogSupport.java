/*
 * Package-private class that has only an empty constructor and no other members.
 */
package com.didi.unifylogin.base.log;

class LogSupport {
    LogSupport() {

    }
}
