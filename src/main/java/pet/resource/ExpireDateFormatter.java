/*
 * Turns an expiry time in seconds into a yyyy-MM-dd label wrapped in a localized string resource,
 * or an empty string when the time is zero or negative.
 */
package pet.resource;

import app.device.ResourceUtil;

import com.dorrolia.tordara.lite.appbase.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * 格式化过期日期
 */
public final class ExpireDateFormatter {
    public static final ExpireDateFormatter INSTANCE = new ExpireDateFormatter();

    public final String formatExpireDate(long date) {
        String date2;
        String result;
        if (date > 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Seconds are scaled to milliseconds, e.g. 86400 becomes 86400000, and formatted in
            // the device's default locale and time zone.
            date2 = formatter.format(Long.valueOf(date * 1000));
            Object[] args = new Object[0];
            result = ResourceUtil.getFormattedString(R.string.gp_user_profile_expired_date, date2);
            Intrinsics.checkNotNullExpressionValue(result, "getString(R.string.gp_us\u2026ofile_expired_date, date)");
            return String.format(result, Arrays.copyOf(args, 0));
        } else {
            result = "";
        }
        return result;
    }
}
