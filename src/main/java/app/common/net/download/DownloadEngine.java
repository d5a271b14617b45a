package app.common.net.download;

import android.os.Handler;

import com.dorrolia.baseutil.thread.FMTaskExecutor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Runs FileLoader's downloads on the work pool and keeps the running ones by URL. */
public final class DownloadEngine {
    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    /** The handler is FileLoader's; each task posts its callbacks through it. */
    public DownloadEngine(Handler handler) {
    }

    public void submit(DownloadTask task) {
        tasks.put(task.url, task);
        FMTaskExecutor.Companion.getInstance().runOnWork(task);
    }

    void finished(DownloadTask task) {
        tasks.remove(task.url, task);
    }

    public boolean isLoading(String url) {
        return tasks.containsKey(url);
    }

    public int getProgress(String url) {
        DownloadTask task = tasks.get(url);
        return task == null ? 0 : task.progress;
    }

    /** The download stops and reports nothing more. */
    public void cancel(String url) {
        DownloadTask task = tasks.remove(url);
        if (task != null) {
            task.cancel();
        }
    }
}
