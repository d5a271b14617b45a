package app.device.core.log

/**
 * What a log sink takes; FMLog implements it and hands every call on to a delegate when one is set.
 */
interface Logger {
    fun debug(o: Any?)
    fun debugWithTag(tag: String, o: Any?)
    fun info(o: Any?)
    fun infoWithTag(tag: String, o: Any?)
    fun warnWithTag(tag: String, o: Any?)
    fun error(o: Any?)
    fun errorWithTag(tag: String, o: Any?)
    fun error(tag: String, content: String, t: Throwable)
}
