/*
 * Keeps the rate prompt's state in CommonDBCache, keyed by string resource ids. It decides from
 * that state and app launch data whether the prompt may appear automatically.
 * incrementTordaraOpenCount raises the open count that shouldShowRateMe reads.
 */
package app.prilatia;

import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.tordara.lite.appbase.R;

import d.f.d.app.AppState;

import java.util.concurrent.TimeUnit;

public final class PrilaTia {

    public static final PrilaTia instance = new PrilaTia();

    /**
     * Checks run in order and the first decisive one wins. Already rated, or shown within the last
     * two hours, gives false regardless of counts. Otherwise an open count of 4 or more, more than
     * 10 launches, or being past the first day gives true. For example, count 2 with 5 launches on
     * the second day gives true.
     */
    public final boolean shouldShowRateMe() {
        // 用户如果评价过，不再弹出评价弹框
        if (CommonDBCache.INSTANCE.getBoolean(R.string.db_had_rate_me, false)) {
            return false;
        }
        // 两次弹框之间的时间间隔
        if (CommonDBCache.INSTANCE.getLong(R.string.db_last_auto_show_rate_me_dialog, 0) > System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2)) {
            return false;
        }
        // 桌面精灵打开次数达到4次
        if (CommonDBCache.INSTANCE.getInt(R.string.db_tordara_open_count, 0) >= 4) {
            return true;
        }
        // 用户启动次数超过10次后
        if (AppState.instance.getLaunchCount() > 10) {
            return true;
        }
        return !AppState.instance.isWithinFirstDay();
    }


    public final void recordAutoShowTime() {
        CommonDBCache.INSTANCE.put(R.string.db_last_auto_show_rate_me_dialog, System.currentTimeMillis());
    }

    public final void setHadRateMe(boolean hadRateMe) {
        CommonDBCache.INSTANCE.put(R.string.db_had_rate_me, hadRateMe);
    }

    public final void incrementTordaraOpenCount() {
        int count = CommonDBCache.INSTANCE.getInt(R.string.db_tordara_open_count, 0);
        count += 1;
        CommonDBCache.INSTANCE.put(R.string.db_tordara_open_count, count);
    }


}
