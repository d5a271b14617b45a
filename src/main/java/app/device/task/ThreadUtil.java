/*
 * Deprecated static front for FMTaskExecutor's singleton that passes each task or Runnable on
 * unchanged and adds a main-thread check. executeOnPool and postRunnable make the same call.
 */
package app.device.task;

import android.os.Looper;

import com.dorrolia.baseutil.thread.FMTaskExecutor;

import app.device.task.queue.PriorityTask;

@Deprecated
public class ThreadUtil {

    /**
     * The submit* methods go through post, the post* methods through runOnWork. Each pair differs
     * only in the argument type.
     */
    public static void submitTask(PriorityTask task) {
        FMTaskExecutor.Companion.getInstance().post(task);
    }

    public static void postRunnable(Runnable task) {
        FMTaskExecutor.Companion.getInstance().runOnWork(task);
    }

    public static void submitRunnable(Runnable task) {
        FMTaskExecutor.Companion.getInstance().post(task);
    }

    public static void postTask(PriorityTask task){
        FMTaskExecutor.Companion.getInstance().runOnWork(task);
    }

    /**
     * postDelayed uses runOnWorkDelayed, while executeDelayed uses postDelayed.
     */
    public static void postDelayed(Runnable task, long millis) {
        // The delay in milliseconds is passed to the executor unchanged, with no check for
        // negative values.
        FMTaskExecutor.Companion.getInstance().runOnWorkDelayed(task, millis);
    }

    public static boolean isMainThread(){
        // Compares the main looper with the calling thread's looper; a thread without a looper has
        // a null myLooper and so reports false.
        return Looper.getMainLooper() == Looper.myLooper();
    }
    public static void executeDelayed(Runnable task, long millis) {
        FMTaskExecutor.Companion.getInstance().postDelayed(task, millis);
    }
    public static void executeOnPool(Runnable task) {
        FMTaskExecutor.Companion.getInstance().runOnWork(task);
    }

}
