/*
 * Routes log calls either to a delegate Logger or, when none is set, to Android Logcat, gated by
 * an enabled flag and a numeric level set through setConfig. Each public method checks the
 * delegate first. The private logDebug, logInfo, logWarn and logError then build the message,
 * prefixing the caller's file and line only while AppState reports the app in the foreground. Info
 * and error messages also go to a lazily created WriteLogHelper, which writes them to a file only
 * if file logging was on when it was created.
 */
package com.dorrolia.baseutil.log

import android.util.Log
import d.f.d.app.AppState
import app.device.core.log.Logger

object FMLog : Logger {

    private var enabled = false

    private var fileLogging = false

    /**
     * With the default level of 4 every check passes; level 1 keeps only debug output, and level 0
     * or below silences all local output.
     */
    fun setConfig(enabled: Boolean, fileLogging: Boolean = false, level: Int = 4) {
        this.enabled = enabled
        this.fileLogging = fileLogging
        this.level = level
    }

    /**
     * While non-null, every Logger method is forwarded here and the enabled and level checks below
     * are not applied.
     */
    private var delegate: Logger? = null

    /**
     * Built on the first logInfo or logError that passes its checks, so setConfig changes to
     * fileLogging after that point do not reach it.
     */
    private val writeLogHelper: WriteLogHelper by lazy {
        WriteLogHelper(fileLogging)
    }

    // Debug output needs a level above 0, all other output a level above 1
    private var level: Int = 4

    override fun debug(o: Any?) {
        if (delegate == null) {
            logDebug(tag = "FM_DEBUG", o)
        } else {
            delegate?.debug(o)
        }
    }

    override fun debugWithTag(tag: String, o: Any?) {
        if (delegate == null) {
            logDebug(tag, o)
        } else {
            delegate?.debugWithTag(tag, o)
        }
    }

    override fun infoWithTag(tag: String, o: Any?) {
        if (delegate == null) {
            logInfo(tag, o)
        } else {
            delegate?.infoWithTag(tag, o)
        }
    }

    override fun info(o: Any?) {
        if (delegate == null) {
            logInfo(tag = "FM_INFO", o)
        } else {
            delegate?.info(o)
        }
    }

    override fun warnWithTag(tag: String, o: Any?) {
        if (delegate == null) {
            logWarn(tag, o)
        } else {
            delegate?.warnWithTag(tag, o)
        }
    }

    override fun error(o: Any?) {
        if (delegate == null) {
            logError(tag = "FM_ERROR", o)
        } else {
            delegate?.error(o)
        }
    }

    override fun errorWithTag(tag: String, o: Any?) {
        if (delegate == null) {
            logError(tag, o)
        } else {
            delegate?.errorWithTag(tag, o)
        }
    }

    /**
     * The stack trace is appended after a newline, so it goes through the same level check and
     * file logging as other error output.
     */
    override fun error(tag: String, content: String, t: Throwable) {
        if (delegate == null) {
            val stackTraceString = Log.getStackTraceString(t)
            logError(tag, "$content\n$stackTraceString")
        } else {
            delegate?.error(tag, content, t)
        }
    }

    private fun logDebug(tag: String, o: Any?) {
        if (!enabled || level <= 0) return
        var content: String
        // In the background the prefix is skipped and o.toString() is used, so a null o logs as
        // the text null.
        if (AppState.instance.isInForeground) {
            // index 2 is the caller of the public logging method
            var stackTraceElement = Throwable().stackTrace[2]
            if (stackTraceElement != null) {
                content = "[" + stackTraceElement.fileName + ":" + stackTraceElement.lineNumber + "]: " + o
            } else {
                content = "get stack trace null: $o"
            }
        } else {
            content = o.toString()
        }
        // Debug output goes to Logcat only, never to the file helper.
        Log.d(tag, content)
    }

    private fun logInfo(tag: String, o: Any?) {
        if (!enabled || level <= 1) return
        var content: String
        if (AppState.instance.isInForeground) {
            var stackTraceElement = Throwable().stackTrace[2]
            if (stackTraceElement != null) {
                content = "[" + stackTraceElement.fileName + ":" + stackTraceElement.lineNumber + "]: " + o
            } else {
                content = "get stack trace null: $o"
            }
        } else {
            content = o.toString()
        }
        // Queued for the file before Logcat; the helper drops it unless file logging was on.
        writeLogHelper.log(tag, content)
        Log.i(tag, content)
    }

    private fun logWarn(tag: String, o: Any?) {
        if (!enabled || level <= 1) return
        var content: String
        if (AppState.instance.isInForeground) {
            var stackTraceElement = Throwable().stackTrace[2]
            if (stackTraceElement != null) {
                content = "[" + stackTraceElement.fileName + ":" + stackTraceElement.lineNumber + "]: " + o
            } else {
                content = "get stack trace null: $o"
            }
        } else {
            content = o.toString()
        }
        Log.w(tag, content)
    }

    private fun logError(tag: String, o: Any?) {
        if (!enabled || level <= 1) return
        var content: String
        if (AppState.instance.isInForeground) {
            var stackTraceElement = Throwable().stackTrace[2]
            if (stackTraceElement != null) {
                content = "[" + stackTraceElement.fileName + ":" + stackTraceElement.lineNumber + "]: " + o
            } else {
                content = "get stack trace null: $o"
            }
        } else {
            content = o.toString()
        }
        writeLogHelper.log(tag, content)
        Log.e(tag, content)
    }

    /**
     * Prints one Logcat debug line per entry regardless of enabled, level or delegate; a null map
     * prints nothing.
     */
    fun printMapWithTag(tag: String, map: Map<*, *>?) {
        map?.forEach {
            Log.d(tag, "key: ${it.key}; value: ${it.value}")
        }
    }

    fun printMap(map: Map<*, *>?) {
        printMapWithTag("FM_PRINT_MAP", map)
    }

}
