/*
 * Offers a lazily built timestamp formatter for file names and a check of whether two millisecond
 * timestamps fall on the same calendar day.
 */
package com.dorrolia.baseutil.time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object TimeUtils {

    /**
     * Exposed as a Lazy rather than a delegate, so callers read .value; Locale.US keeps the digits
     * ASCII.
     */
    val fileNameWithTimeStyleSdf: Lazy<SimpleDateFormat> =
        lazy { SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US) }

    /**
     * @param aMils 时间戳单位：毫秒
     * @param bMils 时间戳单位：毫秒
     */
    fun isSameDay(aMils: Long, bMils: Long): Boolean {
        val a = Calendar.getInstance()
        a.timeInMillis = aMils

        val b = Calendar.getInstance()
        b.timeInMillis = bMils

        // Fields use the default time zone, so 23:59 and 00:01 of the next day give false.
        return a[Calendar.YEAR] == b[Calendar.YEAR] &&
                a[Calendar.MONTH] == b[Calendar.MONTH] &&
                a[Calendar.DAY_OF_MONTH] == b[Calendar.DAY_OF_MONTH]

    }

}
