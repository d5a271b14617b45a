/*
 * Holds process-wide application state in static fields behind a singleton: the application
 * context, package and process names, foreground flag, launch counter and first-launch time. init
 * must run first with a context. It records the context and package, reads this process's name
 * from /proc, and marks the main process when that name equals the package. It then updates the
 * persisted launch counter and first-launch time through CommonDBCache. The other methods read or
 * flip the shared static fields, so every caller sees the same values.
 */
package d.f.d.app;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.dorrolia.baseutil.R;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.time.TimeUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class AppState {
    public static final AppState instance = new AppState();
    public static Context appContext;
    public static String packageName;
    public static String processName;
    public static boolean isMainProcess;
    public static boolean inForeground;
    public static String placeHolder = "";
    public static int launchCount = 1;
    public static boolean firstRun = true;
    public static String fallbackTag = "";
    public static long firstLaunchTime;

    public final int getLaunchCount() {
        return launchCount;
    }

    public final Context getContext() {
        return appContext;
    }

    public final void setContext(Context appContext) {
        AppState.appContext = appContext;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final void setPackageName(String packageName) {
        AppState.packageName = packageName;
    }

    public final String getProcessName() {
        return processName;
    }

    /**
     * Reads /proc/<pid>/cmdline for the current process and returns it trimmed at both ends; it
     * returns null if reading fails, and an empty or null line unchanged.
     */
    public final String readProcessName() {
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new FileReader("/proc/" + Process.myPid() + "/cmdline"));
            String line = cmdlineReader.readLine();
            if (!TextUtils.isEmpty(line)) {
                String name = line;
                int startIndex = 0;
                int endIndex = name.length() - 1;
                boolean startFound = false;

                // Trim leading and trailing whitespace and control characters
                while (startIndex <= endIndex) {
                    // Characters at or below 32 are trimmed, which covers spaces, control
                    // characters and the NUL bytes cmdline uses between arguments. The scan first
                    // advances startIndex, then walks endIndex back, so "com.app:push" followed by
                    // two NULs yields "com.app:push".
                    boolean match = name.charAt(!startFound ? startIndex : endIndex) <= 32;
                    if (!startFound) {
                        if (!match) {
                            startFound = true;
                        } else {
                            ++startIndex;
                        }
                    } else {
                        if (!match) {
                            break;
                        }
                        --endIndex;
                    }
                }

                return name.subSequence(startIndex, endIndex + 1).toString();
            } else {
                return line;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cmdlineReader != null) {
                try {
                    cmdlineReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return null;
    }

    public final void init(Context ctx) {
        this.setContext(ctx);
        String packageName = ctx.getPackageName();
        this.setPackageName(packageName);
        processName = this.readProcessName();
        if (TextUtils.equals(this.getPackageName(), processName)) {
            isMainProcess = true;
        }

        // launchCount keeps the stored value from before this launch while the store gets that
        // value plus one: a stored 3 gives launchCount 3 and persists 4, and a first run gives 0.
        CommonDBCache.INSTANCE.put(R.string.db_launch_count, (launchCount = CommonDBCache.INSTANCE.getInt(R.string.db_launch_count, 0)) + 1);
        AppState.firstLaunchTime = CommonDBCache.INSTANCE.getLong(R.string.db_first_launch_time, 0L);
        // Zero means no first-launch time was saved yet, so the current time is stored once and
        // reused on later launches.
        if (AppState.firstLaunchTime == 0L) {
            AppState.firstLaunchTime = System.currentTimeMillis();
            CommonDBCache.INSTANCE.put(R.string.db_first_launch_time, AppState.firstLaunchTime);
        }
    }

    public final boolean isInForeground() {
        return inForeground;
    }

    public final void setInForeground(boolean inForeground) {
        AppState.inForeground = inForeground;
    }

    public final boolean isWithinFirstDay() {
        return TimeUtils.INSTANCE.isSameDay(AppState.firstLaunchTime, System.currentTimeMillis());
    }

    public final void clearFirstRun() {
        AppState.firstRun = false;
    }
}
