/*
 * Sends analytics events and page pause and resume calls to MobclickAgent while enabled. While
 * disabled, events are only logged and pause and resume do nothing. The static flag starts false
 * and changes only through setEnabled.
 */
package app.statistics;

import android.content.Context;

import com.dorrolia.baseutil.log.FMLog;
import com.ta.utdid2.device.UTDevice;
import com.umeng.analytics.MobclickAgent;

import d.f.d.app.AppState;

public final class StatisticsUtil {
    private StatisticsUtil() {}

    private static boolean enabled;

    public static final StatisticsUtil INSTANCE = new StatisticsUtil();

    /**
     * Reads the device id from UTDevice whatever the enabled flag.
     */
    public final String getUtdid( Context context) {
        return UTDevice.getUtdid(context);
    }

    public final void setEnabled(boolean enabled) {
        StatisticsUtil.enabled = enabled;
    }

    public final void onEvent( String eventID) {
        if (enabled) {
            // Uses the application context from AppState, not a caller's context.
            MobclickAgent.onEvent(AppState.instance.getContext(), eventID);
        } else {
            FMLog.INSTANCE.infoWithTag("StatisticsUtil", "onEvent# eventID = " + eventID);
        }
    }

    public final void onEventWithLabel( String eventID, String label) {
        if (enabled) {
            MobclickAgent.onEvent(AppState.instance.getContext(),eventID, label);
        } else {
            FMLog.INSTANCE.infoWithTag("StatisticsUtil", "onEvent# eventID = " + eventID + ", label = " + label);
        }
    }

    public final void onPause( Context context) {
        if (enabled) {
            MobclickAgent.onPause(context);
        }
    }

    public final void onResume( Context context) {
        if (enabled) {
            MobclickAgent.onResume(context);
        }
    }
}
