/*
 * Tracks live activities in creation order and counts started minus stopped activities to decide
 * whether the app is in the foreground. register installs lifecycle callbacks on the Application.
 * Each start or stop changes the count and schedules foregroundCheck on a pool thread, once at
 * once and again after a delay of 1000. The check compares the current state with the last one
 * reported and calls every listener under a shared lock only when it has changed. getTopActivity
 * returns the most recently created activity that is not yet destroyed.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.device.task.ThreadUtil;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActivityStackManager {
    private ActivityStackManager() {

    }

    /**
     * Appended on create and removed on destroy, so the last element is the newest live activity.
     */
    private static final List<Activity> activities = new ArrayList<>();
    /**
     * Guards listeners and lastForeground across the pool threads that run the check.
     */
    private static final Object lock = new Object();
    private static final List<ActivityStackListener> listeners = new ArrayList<>();
    /**
     * Null until the first check, so the first check always notifies; after that it holds the
     * value last sent.
     */
    private static Boolean lastForeground = null;
    /**
     * Goes up on each start and down on each stop; any value above zero counts as foreground.
     */
    private static volatile int foregroundCount = 0;

    // Notifies the listeners only when the foreground state differs from the last one reported
    private final static Runnable foregroundCheck = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                // When one activity starts and another stops, the count can go 1, 2, 1; both
                // checks then see true equal to lastForeground and return.
                if (Intrinsics.areEqual(lastForeground, INSTANCE.isForeground())) {
                    return;
                }
                setLastForeground(INSTANCE.isForeground());
                notifyForegroundListeners(INSTANCE);
            }
        }
    };

    private static void notifyForegroundListeners(ActivityStackManager activityStackManager) {
        activityStackManager.dispatchForegroundState();
    }

    /**
     * Runs under the same lock as addListener, so a listener added meanwhile waits until the loop
     * ends.
     */
    private void dispatchForegroundState() {
        synchronized (lock) {
            for (ActivityStackListener listener : listeners) {
                listener.onForegroundChanged(ActivityStackManager.this.isForeground());
            }
        }
    }

    /**
     * Checks once now and again after a delay of 1000. The second run picks up the count after
     * switching activities has settled, when one stop and one start can arrive close together.
     */
    private void postForegroundCheck() {
        ThreadUtil.executeOnPool(foregroundCheck);
        ThreadUtil.executeDelayed(foregroundCheck, 1000);
    }

    /**
     * Returns null when no activity exists.
     */
    public Activity getTopActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        return activities.get(activities.size() - 1);
    }

    private static int getForegroundCount() {
        return foregroundCount;
    }

    private static void setLastForeground(Boolean value) {
        lastForeground = value;
    }

    private static void setForegroundCount(int value) {
        foregroundCount = value;
    }

    public static final ActivityStackManager INSTANCE = new ActivityStackManager();

    public void addListener(ActivityStackListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    private static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated( Activity activity,  Bundle bundle) {
            activities.add(activity);
            FMLog.INSTANCE.infoWithTag("ActivityStackManager", String.format("onActivityCreated act size=%d, currAct=%s, taskId=%d",
                    activities.size(), activity.getClass().getSimpleName(), activity.getTaskId()));
        }

        @Override
        public void onActivityDestroyed( Activity activity) {
            // Read only for the log line; destroying an activity does not change the count.
            int foregroundNum = getForegroundCount();

            activities.remove(activity);
            StringBuilder actSB = new StringBuilder();
            Iterator<Activity> iterator = activities.iterator();
            while (iterator.hasNext()) {
                Activity curr = iterator.next();
                actSB.append(curr.getClass().getSimpleName()).append("、");
            }
            FMLog.INSTANCE.infoWithTag("ActivityStackManager", String.format("onActivityDestroyed destroy=%s, ForegroundNum=%d， remain=%s", activity.getClass().getSimpleName(), foregroundNum, actSB.toString()));
        }

        @Override
        public void onActivityPaused( Activity activity) {
        }

        @Override
        public void onActivityStarted( Activity activity) {
            // Only start and stop change the count; create, resume and pause leave it alone.
            int count = getForegroundCount();
            setForegroundCount(count + 1);
            FMLog.INSTANCE.infoWithTag("ActivityStackManager", "onActivityStarted " + activity.getClass().getSimpleName() + ", ForegroundNum=" + getForegroundCount());
            INSTANCE.postForegroundCheck();
        }

        @Override
        public void onActivitySaveInstanceState( Activity activity,  Bundle bundle) {
        }

        @Override
        public void onActivityResumed( Activity activity) {
        }

        @Override
        public void onActivityStopped( Activity activity) {
            int count = getForegroundCount();
            // With one visible activity the count drops from 1 to 0, and the checks that follow
            // report background.
            setForegroundCount(count - 1);
            FMLog.INSTANCE.infoWithTag("ActivityStackManager", "onActivityStopped " + activity.getClass().getSimpleName() + ", ForegroundNum=" + getForegroundCount());
            INSTANCE.postForegroundCheck();
        }
    }

    /**
     * Each call adds another callback object, so calling it twice counts every start and stop
     * twice.
     */
    public void register( Application application) {
        application.registerActivityLifecycleCallbacks( new LifecycleCallbacks());
    }

    /**
     * Logs on every call, including the reads made by the checks and by each listener dispatch.
     */
    public boolean isForeground() {
        FMLog.INSTANCE.infoWithTag("ActivityStackManager", "isForeground " + foregroundCount);
        return foregroundCount > 0;
    }

}
