/*
 * Singleton Runnable that only files one fixed report through RecordPermission.statsReporter.
 */
package com.didi.sdk.foundation.permission.model

object RecordStatsReportTask:Runnable {
    override fun run() {
        RecordPermission.statsReporter.report(12, "5")
    }
}
