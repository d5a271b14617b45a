package cn.com.dranelix.fileloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;

import app.common.net.download.DownloadEngine;
import app.common.net.download.DownloadListener;
import app.common.net.download.DownloadTask;

import okhttp3.OkHttpClient;

import java.io.File;
import java.util.HashMap;

/**
 * Enum singleton. setHttpClient must run first: mContext is needed for error strings and
 * mHttpClient for every DownloadTask.
 */
public enum  FileLoader {

    INSTANCE;

    private OkHttpClient mHttpClient;
    private Context mContext;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private DownloadEngine mLoadingEngine = new DownloadEngine(mHandler);

    /**
     * independent is false here, so an existing file is downloaded again rather than reported as
     * done.
     */
    public void downloadFile(String savePath, final String url, final DownloadListener listener) {
        this.downloadFile(savePath, url, false, true, listener);
    }

    public void downloadFile(final String savePath, final String url, boolean independent, final boolean isMainThreadCallback, final DownloadListener listener) {
        // An invalid URL is reported through the listener with the url as its key.
        if (!URLUtil.isNetworkUrl(url)) {
            notifyError(url, mContext.getString(R$string.content_parameter_error), isMainThreadCallback, listener);
            return;
        }
        File file = new File(savePath);

        // 已存在的非空文件直接回调成功
        if (independent && file.exists() && file.length() > 0) {
            if (listener != null) {
                // Without main-thread callbacks the listener runs synchronously on the caller's
                // thread before this returns.
                if (!isMainThreadCallback || mHandler == null) {
                    listener.onComplete(url, savePath);
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(url, savePath);
                        }
                    });
                }
            }
            return;
        }

        // All tasks share one engine and handler, so isLoading, getCurrentProg and cancel find
        // them by url.
        mLoadingEngine.submit(new DownloadTask(mContext, mHttpClient, mLoadingEngine, mHandler, savePath, url, isMainThreadCallback, listener));
    }

    public void uploadFile(String filePath, String url, final boolean isMainThreadCallback, final DownloadListener listener) {
        uploadFile(filePath, url, null, isMainThreadCallback, listener);
    }

    /**
     * filePath must be non-null because trim() is called on it. Whitespace-only paths are
     * rejected, and errors are keyed by file path, not url.
     */
    public void uploadFile(String filePath, String url, HashMap<String, String> datas, final boolean isMainThreadCallback, final DownloadListener listener) {

        if (!URLUtil.isNetworkUrl(url) || filePath.trim().equals("")) {
            notifyError(filePath, mContext.getString(R$string.content_parameter_error), isMainThreadCallback, listener);
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            notifyError(filePath, mContext.getString(R$string.content_file_not_exist), isMainThreadCallback, listener);
        }
    }

    /**
     * The listener null check happens when the posted runnable runs, so a null listener still
     * causes a post.
     */
    public final void notifyError(final String url, final String errorMsg, final boolean isMainThreadCallback, final DownloadListener listener) {
        if (isMainThreadCallback && mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onFailure(url, errorMsg);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onFailure(url, errorMsg);
            }
        }
    }

    public boolean isLoading(String url) {

        return mLoadingEngine.isLoading(url);
    }


    public int getCurrentProg(String url) {
        return mLoadingEngine.getProgress(url);
    }

    public void cancel(String url){
        mLoadingEngine.cancel(url);
    }

    /**
     * Overwrites the previous client and context; tasks already submitted keep the ones they were
     * built with.
     */
    public void setHttpClient(OkHttpClient client, Context context){
        this.mHttpClient = client;
        mContext = context;
    }

}
