/*
 * Writes Casper payloads out as a js file on the IO dispatcher, branching on the first byte: 0x50
 * means a zip to unpack, after which the first .js file in the target directory is returned. The
 * Result variant works inside mapCatching, while the ByteArray variant empties and recreates its
 * directory before writing a temporary file.
 */
package com.didi.casper.core.util

import com.didi.casper.core.base.util.FileUtils
import com.didi.casper.core.network.DownloadResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * 处理下载的Casper文件
 * - 文件头为PK时按zip解压，返回解压出的js文件
 * - 文件头为0xEF时重命名为filePath.zip后返回
 * - 其它情况返回null
 */
internal suspend fun Result<DownloadResponse>.convertToJSFile(filePath: String): Result<File?> =
    withContext(Dispatchers.IO) {
        // Any exception thrown while reading, renaming or unpacking becomes a failed Result
        // instead of propagating to the caller.
        mapCatching { downloadResponse ->
            val file = File(downloadResponse.filePath)
            val fileDir = File(filePath)
            // 没有该文件夹需要创建
            if (!FileUtils.isDirExists(fileDir.parentFile)) {
                fileDir.parentFile?.mkdirs()
            }

            // 读取文件头的第一个字节判断文件类型
            val buff = ByteArray(1)
            FileInputStream(file).use {
                it.read(buff, 0, 1)
            }
            // An empty file leaves the byte at zero, so it falls to null. The byte is read
            // unsigned, so 0xEF matches its branch.
            when (buff.first().toInt() and 0xFF) {
                // 文件头标识PK表示这是一个zip文件
                0x50 -> {
                    val renameZipFile = File("${filePath}.zip")
                    // 重命名为Zip文件
                    file.renameTo(renameZipFile)
                    // 解压Zip文件
                    FileUtils.unzip(renameZipFile)
                    // 删除Zip文件
                    renameZipFile.delete()
                    // 返回js文件
                    renameZipFile.parentFile?.listFiles()?.firstOrNull {
                        // The search covers the whole parent directory of filePath, so a .js file
                        // already there can be returned instead of the unpacked one.
                        it.absolutePath.endsWith(".js")
                    }
                }
                0xEF -> {
                    val renameFile = File("${filePath}.zip")
                    file.renameTo(renameFile)
                    renameFile
                }
                else -> null
            }
        }
    }

/**
 * 写入js文件
 */
internal suspend fun ByteArray.convertToJSFile(fileDirPath: String): File? = withContext(Dispatchers.IO) {
    val fileDir = File(fileDirPath)
    // 已经存在文件夹 先清除里面历史数据
    if (fileDir.exists()) {
        // Clearing first means the later .js search only sees files unpacked from this payload.
        fileDir.deleteRecursively()
    }
    // 没有该文件夹需要创建
    if (!fileDir.exists()) {
        fileDir.mkdirs()
    }
    // 新建一个临时文件
    val tempFile = File(fileDir, System.currentTimeMillis().toString())
    // 写入文件
    FileOutputStream(tempFile).use {
        tempFile.writeBytes(this@convertToJSFile)
    }
    // 根据第一个字节判断文件类型
    when (first().toInt()) {
        // 文件头标识为PK表明是压缩的js 需要解压 删除原压缩文件 返回解压后的js文件
        0x50 -> {
            Zip.unzip(tempFile, fileDir.absolutePath)
            fileDir.listFiles()?.firstOrNull {
                it.absolutePath.endsWith(".js")
            }.also {
                tempFile.delete()
            }
        }
        // 文件头标识非PK表明是未压缩的js文件 直接改文件名
        else -> {
            // 根据文件夹名称重命名下文件
            val fileName = fileDirPath.substring(fileDirPath.lastIndexOf(File.separatorChar) + 1)
            File(fileDir, "$fileName.js").also {
                tempFile.renameTo(it)
            }
        }
    }
}
