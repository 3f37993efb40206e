// Stand-in for the Casper SDK's file helpers.
package com.didi.casper.core.base.util

import com.didi.casper.core.util.Zip
import java.io.File

object FileUtils {
    fun isDirExists(dir: File?): Boolean = dir != null && dir.isDirectory

    /** Unpacks the zip into its own folder. */
    fun unzip(zipFile: File) {
        Zip.unzip(zipFile, zipFile.absoluteFile.parent)
    }
}
