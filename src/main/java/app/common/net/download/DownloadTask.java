/*
 * Runs on the work pool as one download. It opens the HTTP call, streams the body into the file at
 * savePath in 8 KB chunks while reporting whole-percent progress, and removes itself from the
 * DownloadEngine however it ends. cancel() may come from another thread: it sets a flag the copy
 * loop checks and cancels the live call. After a cancel the partial file is deleted and no failure
 * is reported.
 */
package app.common.net.download;

import android.content.Context;
import android.os.Handler;

import cn.com.dranelix.fileloader.R$string;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One GET of url into savePath. Reports start, progress and then completion or failure, on the
 * handler's thread when mainThreadCallback is set, else on the download's.
 */
public final class DownloadTask implements Runnable {
    final String url;
    /**
     * Last reported percent, read by DownloadEngine.getProgress from other threads, hence
     * volatile.
     */
    volatile int progress;
    private final Context context;
    private final OkHttpClient client;
    private final DownloadEngine engine;
    private final Handler handler;
    private final String savePath;
    private final boolean mainThreadCallback;
    private final DownloadListener listener;
    /**
     * Set on the download thread and read by cancel(), so a cancel can abort a blocking execute or
     * read.
     */
    private volatile Call call;
    private volatile boolean canceled;

    public DownloadTask(Context context, OkHttpClient client, DownloadEngine engine, Handler handler, String savePath,
            String url, boolean mainThreadCallback, DownloadListener listener) {
        this.context = context;
        this.client = client;
        this.engine = engine;
        this.handler = handler;
        this.savePath = savePath;
        this.url = url;
        this.mainThreadCallback = mainThreadCallback;
        this.listener = listener;
    }

    void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void run() {
        report(() -> listener.onStart(url));
        File file = new File(savePath);
        try {
            call = client.newCall(new Request.Builder().url(url).build());
            try (Response rsp = call.execute()) {
                if (!rsp.isSuccessful()) {
                    throw new IOException("HTTP " + rsp.code());
                }
                file.getParentFile().mkdirs();
                long total = rsp.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = rsp.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buffer)) != -1 && !canceled; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // With no known length (contentLength 0 or -1) progress stays 0; with a
                        // known length, e.g. 4096 of 8192 bytes gives 50.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // Reports only when the whole percent changes, not on every chunk.
                        if (percent != progress) {
                            progress = percent;
                            report(() -> listener.onProgress(url, percent));
                        }
                    }
                }
            }
            // A cancel ends the loop early without an error, so it is turned into an exception to
            // reach the cleanup below.
            if (canceled) {
                throw new IOException("canceled");
            }
            engine.finished(this);
            report(() -> listener.onComplete(url, savePath));
        } catch (Exception e) {
            // On failure or cancel the engine forgets the URL and the partial file is deleted; a
            // canceled task stays silent.
            engine.finished(this);
            file.delete();
            if (!canceled) {
                report(() -> listener.onFailure(url, context.getString(R$string.download_fail)));
            }
        }
    }

    /**
     * A null listener makes every report a no-op.
     */
    private void report(Runnable callback) {
        if (listener == null) {
            return;
        }
        if (mainThreadCallback) {
            handler.post(callback);
        } else {
            callback.run();
        }
    }
}
