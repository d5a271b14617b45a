/*
 * Appends log entries to log.txt in a cache temp directory on a dedicated background thread.
 * enqueue adds entries to a shared list under lock and signals LogHandler, which takes them one at
 * a time in insertion order and writes each through writeToFile until the list is empty.
 */
package com.dorrolia.baseutil.log

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import d.f.d.cache.CacheDirHelper
import d.f.d.cache.CacheDirs
import app.device.core.log.ConfigItem
import java.io.File
import java.io.FileWriter
import java.io.IOException

class WriteLogHelper(private val enabled: Boolean = false) {

    private val logQueue: MutableList<ConfigItem> = mutableListOf()

    private val lock = Object()

    /**
     * Holds the same lock as enqueue during the write, so an enqueue call waits while a write is
     * in progress.
     */
    private fun writeToFile(entry: ConfigItem) {
        if (released) return
        synchronized(lock) {
            var dir = CacheDirHelper.instance.getCacheDir(CacheDirs.instance.tempDir)
            val file = File(dir, "log.txt")
            try {
                // The file is opened in append mode and closed again for each entry, also when the
                // write fails.
                FileWriter(file.absolutePath, true).use { it.write("${entry.tag}-${entry.content}\n") }
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }

    private var released: Boolean = false

    /**
     * The thread starts on the first enqueue made with enabled true; with enabled false none is
     * created.
     */
    private val logHandler: LogHandler by lazy {
        val handlerThread = HandlerThread("FMLog")
        handlerThread.start()
        LogHandler(handlerThread.looper)
    }

    fun enqueue(entry: ConfigItem) {
        if (!enabled) return
        synchronized(lock) {
            logQueue.add(entry)
        }
        // Removing any pending message 0 first keeps at most one drain request queued, however
        // many entries arrive.
        logHandler.removeMessages(0)
        logHandler.sendEmptyMessage(0)
    }

    fun log(tag: String, msg: String) {
        enqueue(ConfigItem(tag, msg))
    }

    inner class LogHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val entry = synchronized(lock) {
                if (logQueue.size <= 0) return
                logQueue.removeAt(0)
            }
            writeToFile(entry)

            // Requests the next entry; the early return above ends the cycle once the list is
            // empty.
            logHandler.removeMessages(0)
            logHandler.sendEmptyMessage(0)
        }
    }

}
