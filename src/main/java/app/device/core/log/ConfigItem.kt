package app.device.core.log

/** One log entry waiting to be written to the log file. */
data class ConfigItem(val tag: String, val content: String)
