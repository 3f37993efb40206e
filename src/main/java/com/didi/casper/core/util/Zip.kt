/*
 * Unpacks a zip file entry by entry into a folder, streaming each file's bytes straight from the
 * archive.
 */
package com.didi.casper.core.util

import java.io.File
import java.util.zip.ZipInputStream

object Zip {
    /** Unpacks every entry of the zip into destDir, keeping the entries' folders. */
    fun unzip(zipFile: File, destDir: String) {
        ZipInputStream(zipFile.inputStream()).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entry ->
                val out = File(destDir, entry.name)
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    // Parents are made for each file too, since a zip need not list its folders as
                    // entries.
                    out.parentFile?.mkdirs()
                    out.outputStream().use { zip.copyTo(it) }
                }
            }
        }
    }
}
