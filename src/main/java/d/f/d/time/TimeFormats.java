/*
 * Shared China-locale calendars, date formatters and Chinese labels, plus formatDuration, which
 * renders a count of seconds as hours, minutes and seconds.
 */
package d.f.d.time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeFormats {
    public static Calendar calendar = Calendar.getInstance(Locale.CHINA);
    public static Calendar otherCalendar = Calendar.getInstance(Locale.CHINA);
    public static SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    public static  String justNow = "刚刚";
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA);
    public static SimpleDateFormat monthDayFormat = new SimpleDateFormat("M月d日", Locale.CHINA);
    /**
     * The pattern keeps the hour and prints fixed zero minutes and seconds, so 14:37 becomes
     * "14:00:00".
     */
    public static SimpleDateFormat hourFormat = new SimpleDateFormat("HH:00:00", Locale.CHINA);

    /**
     * Zero parts are left out: 3725 gives 1 hour (3600), 2 minutes (120) and 5 seconds, i.e.
     * "1小时2分钟5秒"; 3605 gives "1小时5秒", and 0 gives an empty string.
     */
    public static  String formatDuration(long second) {
        long hours = second / 3600;               //转换小时
        second = second % 3600;                   //剩余秒数
        long minutes = second / 60;               //转换分钟
        second = second % 60;                     //剩余秒数
        String timeStr = "";
        if (hours != 0) {
            timeStr = hours + "小时";
        }
        if (minutes != 0) {
            timeStr = timeStr + minutes + "分钟";
        }
        if (second != 0) {
            timeStr = timeStr + second + "秒";
        }
        return timeStr;
    }
}
