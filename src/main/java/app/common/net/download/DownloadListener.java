package app.common.net.download;

/**
 * What FileLoader reports of a download. Progress is in percent.
 */
public interface DownloadListener {
    void onStart(String url);

    void onProgress(String url, int progress);

    void onFailure(String url, String error);

    void onComplete(String url, String path);
}
