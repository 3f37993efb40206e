/*
 * Singleton Runnable that sends one fixed report through RecordPermission's reporter.
 */
package com.didi.sdk.foundation.permission.model

object ReportRunnable : Runnable {

    override fun run() {
        RecordPermission.Reporter.report(6, "3")
    }
}
