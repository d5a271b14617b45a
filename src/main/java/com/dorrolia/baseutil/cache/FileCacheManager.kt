/*
 * Persists objects as JSON files in a cache directory named .cache and reads them back. Saves and
 * deletes are queued as messages to one lazily started HandlerThread, so they run one at a time in
 * the order posted. Both go through doWriteToFile, where a CacheItem with a null obj means delete
 * only. Reads run as IO priority tasks through ThreadUtil and report through a callback outside
 * the write queue, so a read can run before a queued write reaches disk. Both sides map each path
 * to a file name with FileNameUtil.toFileName.
 */
package com.dorrolia.baseutil.cache

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import app.device.GsonUtil
import lib.common.util.FileNameUtil
import app.device.task.ThreadUtil
import app.device.task.queue.PriorityTask
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum
import d.f.d.app.AppState
import d.f.d.cache.CacheDir
import d.f.d.cache.CacheDirHelper
import java.io.File
import java.io.FileReader
import java.io.FileWriter

/**
 * 用于想文件缓存读写数据
 *
 */
object FileCacheManager {

    private val cacheConfig = object : CacheDir {
        override fun getType() = CacheType.SDAndroidFiles

        override fun getDirName() = ".cache"

        override fun isNoMedia() = true
    }

    /**
     * Resolved once, when the object is first accessed. Every read and write joins its file names
     * onto this directory.
     */
    private var cacheDir: File = CacheDirHelper.instance.getCacheDir(cacheConfig)
    private var writeDisabled = false

    /**
     * The thread and its handler are created on the first save or delete, not when the object is
     * initialized.
     */
    private val mWriteCacheHandler = lazy {
        val handlerThread = HandlerThread("FMLog").apply { start() }
        WriteHandler(
            handlerThread.looper
        )
    }

    private val writeCacheHandler
        get() = mWriteCacheHandler.value

    class WriteHandler(looper: Looper) : Handler(looper) {
        /**
         * Every message on this looper must carry a CacheItem in obj, since any other message
         * fails the cast.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val cacheItem = msg.obj as CacheItem
            doWriteToFile(cacheItem)
        }
    }

    data class CacheItem(val obj: Any?, val path: String)


    /**
     * Posts an item with a null payload, which doWriteToFile turns into a delete with no rewrite.
     * It runs after any earlier queued saves for the same path.
     */
    fun deleteCacheFile(filePath: String) {
        writeCacheHandler.obtainMessage().apply {
            obj = CacheItem(null, filePath)
        }.also { msg -> writeCacheHandler.sendMessage(msg) }
    }

    private fun doWriteToFile(cacheItem:CacheItem){
        if (writeDisabled)return
        var fileWriter:FileWriter?=null
        try {
            FMLog.debug("doWriteToFile=${Thread.currentThread()}")
            val fileName = FileNameUtil.toFileName(cacheItem.path)
            val cacheFile = File(cacheDir, fileName)

            // The old file is removed before writing, so a save replaces the contents rather than
            // appending.
            if (cacheFile.exists()) {
                cacheFile.delete()
            }
            if (cacheItem.obj == null) return

            fileWriter = FileWriter(cacheFile)

            val json = GsonUtil.INSTANCE.toJson(cacheItem.obj)

            json?.let {
                fileWriter.write(json)
            }
        } catch (e:Exception){
            // Failures propagate on the handler thread while the app is in the foreground and are
            // swallowed while it is in the background.
            if (AppState.instance.isInForeground) throw e
        } finally {
            fileWriter?.close()
        }
    }

    /**
     * The callback runs on the worker thread, not the main thread. It receives null when the file
     * is missing, on any read or parse error, or when Gson returns null.
     */
    fun <T> readFromFile(filePath: String, cls: Class<T>, callback: (T?) -> Unit) {
        ThreadUtil.postTask(object : PriorityTask(NGRunnableEnum.IO) {
            override fun run() {
                var reader: FileReader? = null
                try {
                    val fileName = FileNameUtil.toFileName(filePath)
                    val cacheFile = File(cacheDir, fileName)
                    val exists = cacheFile.exists()
                    FMLog.infoWithTag(
                        FileCacheManager::class.java.simpleName,
                        "readFromFile path=$filePath, name=$fileName, file=$cacheFile, exist=$exists"
                    )
                    if (!exists) {
                        callback.invoke(null)
                        return
                    }
                    reader = FileReader(cacheFile.absoluteFile)
                    val json: String = reader.readText()
                    callback.invoke(GsonUtil.INSTANCE.fromJson(json, cls))
                } catch (exception: Exception) {
                    FMLog.error(FileCacheManager::class.java.simpleName, "read from file failed", exception)
                    callback.invoke(null)
                } finally {
                    try {
                        reader?.close()
                    } catch (e: Exception) {
                        FMLog.error(FileCacheManager::class.java.simpleName, "close reader failed", e)
                    }
                }
            }
        })
    }

    /**
     * An empty path is logged and dropped. Otherwise the item is queued and written later on the
     * handler thread, so the file may not exist yet when this returns.
     */
    fun saveToFile(obj: Any, filePath: String) {
        if (filePath.isEmpty()) {
            FMLog.warnWithTag(FileCacheManager::class.java.simpleName, "save to file failed, $filePath")
        } else {
            writeCacheHandler.obtainMessage().apply {
                this.obj = CacheItem(obj, filePath)
            }.also { msg -> writeCacheHandler.sendMessage(msg) }
        }
    }
}
