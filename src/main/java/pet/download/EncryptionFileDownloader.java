/*
 * Downloads an encrypted resource to a local path, trying the primary CDN domain first and the
 * second domain once if that fails. download checks its inputs, then downloadToFile builds the
 * full url and loads into a sibling file ending in .download through a FileDownloadCallback. That
 * callback renames the temporary file to the target and maps loader results onto DownloadCallback.
 * Only the first attempt is wrapped in DomainFallbackCallback, so a second-domain failure reaches
 * the caller directly. Codes are 1 for blank input, 2 for loader failure and 0 for a failed rename
 * or blank completion data.
 */
package pet.download;

import app.tordara.domain.DomainManager;
import app.tordara.domain.ResourceUrlManager;

import cn.com.dranelix.fileloader.FileLoader;

import com.dorrolia.baseutil.log.FMLog;

import java.io.File;

import kotlin.text.StringsKt;

import app.common.net.download.DownloadListener;

/**
 * 加密文件异步下载.
 */
public final class EncryptionFileDownloader {
    private static final String TAG = "EncryptionFileDownloadService";

    /**
     * 下载.
     *
     * @param url      加密下载 url.
     * @param saveFile 文件路径.
     * @param callback 结果.
     */
    public final void download(String url, String saveFile, DownloadCallback callback) {
        boolean isUrlOrFileEmpty;
        // A null or blank url, or a null or blank saveFile, skips the download and falls through
        // to the code 1 failure below; a null callback then hears nothing.
        if (!(url == null || StringsKt.isBlank(url))) {
            isUrlOrFileEmpty = (saveFile == null) || StringsKt.isBlank(saveFile);
            if (!isUrlOrFileEmpty) {
                // The primary domain is captured here so the fallback can log which domain failed.
                String domain = DomainManager.INSTANCE.getCdnDomain();
                downloadToFile(url, saveFile, domain,
                        new DomainFallbackCallback(domain, url, saveFile, callback));
                return;
            }
        }
        FMLog.INSTANCE.infoWithTag(TAG, "url or file is empty " + url + ", " + saveFile);
        if (callback != null) {
            callback.onFailure(1, "Download resource is null");
        }
    }

    /**
     * Static entry used by DomainFallbackCallback to start the retry on the shared instance,
     * passing the caller's callback through unwrapped.
     */
    public static final void downloadFromDomain(EncryptionFileDownloader encryptionFileDownloader,
            String encryptionUrl,
            String filePath,
            String domain,
            DownloadCallback original) {
        encryptionFileDownloader.downloadToFile(encryptionUrl, filePath, domain, original);
    }

    // Retries the download on the second CDN domain when the first one fails.
    private static final class DomainFallbackCallback implements DownloadCallback {
        private final String domain;

        private final String url;

        private final String saveFile;

        private final DownloadCallback callback;

        public DomainFallbackCallback(String domain, String url, String saveFile, DownloadCallback callback) {
            super();
            this.domain = domain;
            this.url = url;
            this.saveFile = saveFile;
            this.callback = callback;
        }

        @Override
        public void onFailure(int errorCode, String message) {
            // The first attempt's error code and message are dropped, and the retry uses the
            // caller's original callback rather than this wrapper, so there is never a third
            // attempt.
            String domain2 = DomainManager.INSTANCE.getCdnDomain2();
            FMLog.INSTANCE.infoWithTag(TAG, "domain1=" + String.valueOf(this.domain) + " download failed, try domain2=" + domain2);
            downloadFromDomain(instance, this.url, this.saveFile, domain2, this.callback);
        }

        @Override
        public void onSuccess(String url, String filePath) {
            DownloadCallback downloadCallback = this.callback;
            if (downloadCallback != null) {
                downloadCallback.onSuccess(url, filePath);
            }
        }

        @Override
        public void onStart() {
            // Forwards the first attempt's start; if the retry runs, its start is reported to the
            // caller's callback a second time.
            DownloadCallback downloadCallback = this.callback;
            if (downloadCallback != null) {
                downloadCallback.onStart();
            }
        }
    }

    // Moves the finished temporary file to its final path.
    private static final class FileDownloadCallback implements DownloadListener {
        private final DownloadCallback callback;

        private final String saveFile;

        public FileDownloadCallback(DownloadCallback callback, String saveFile) {
            super();
            this.callback = callback;
            this.saveFile = saveFile;
        }

        /**
         * Progress is ignored because DownloadCallback has no progress method.
         */
        @Override
        public void onProgress(String url, int progress) {
        }

        @Override
        public void onStart(String url) {
            DownloadCallback downloadCallback = this.callback;
            if (downloadCallback != null) {
                downloadCallback.onStart();
            }
        }

        @Override
        public void onFailure(String url, String error) {
            FMLog.INSTANCE.infoWithTag(TAG, "download failed " + url + ", " + error);
            DownloadCallback downloadCallback = this.callback;
            if (downloadCallback != null) {
                // A null loader message becomes an empty string before it is reported with code 2.
                if (error == null) {
                    error = "";
                }
                downloadCallback.onFailure(2, error);
            }
        }

        @Override
        public void onComplete(String downloadUrl, String filePath) {
            FMLog.INSTANCE.infoWithTag(TAG, "download success url=" + downloadUrl + ", path=" + filePath);
            // Success needs both a non-blank url and a non-blank path from the loader; otherwise
            // control drops to the blank-data failure at the end.
            boolean isUrlOrPathEmpty = true;
            if (!(downloadUrl == null || StringsKt.isBlank(downloadUrl))) {
                if ((filePath != null) && !StringsKt.isBlank(filePath)) {
                    isUrlOrPathEmpty = false;
                }
                if (!isUrlOrPathEmpty) {
                    File file = new File(filePath);
                    // The caller sees success only after the temporary file is moved to saveFile,
                    // and it receives saveFile rather than the loader's temporary path; a failed
                    // rename becomes code 0 with an empty message.
                    if (file.renameTo(new File(this.saveFile))) {
                        DownloadCallback downloadCallback = this.callback;
                        if (downloadCallback != null) {
                            downloadCallback.onSuccess(downloadUrl, this.saveFile);
                        }
                        return;
                    } else {
                        FMLog.INSTANCE.infoWithTag(TAG, "rename file failed");
                        DownloadCallback downloadCallback2 = this.callback;
                        if (downloadCallback2 != null) {
                            downloadCallback2.onFailure(0, "");
                        }
                    }
                    return;
                }
            }
            FMLog.INSTANCE.infoWithTag(TAG, "download complete, but url or path is null");
            DownloadCallback downloadCallback3 = this.callback;
            if (downloadCallback3 != null) {
                downloadCallback3.onFailure(0, "");
            }
        }
    }

    public final void downloadToFile(String encryptionUrl,
            String filePath,
            String domain,
            DownloadCallback callback) {
        // The encrypted url is joined with the chosen domain here, so the same encrypted url
        // serves both the primary and the fallback domain.
        String completeUrl = ResourceUrlManager.INSTANCE.formatUrlWithBase(encryptionUrl, domain);
        // Loading into filePath plus .download keeps an unfinished file off the final path, e.g.
        // pet.zip is loaded into pet.zip.download.
        File itpFile = new File(filePath + ".download");
        FMLog.INSTANCE.infoWithTag(TAG, "complete url=" + completeUrl + " saveFile=" + filePath);
        // A leftover temporary file from an earlier attempt is removed, so no stale partial file
        // sits at that path before loading.
        if (itpFile.exists()) {
            itpFile.delete();
            FMLog.INSTANCE.infoWithTag(TAG, "download file exist, delete");
        }
        // The FileDownloadCallback carries the final filePath so the completed temporary file can
        // be renamed onto it.
        FileLoader.INSTANCE.downloadFile(itpFile.getAbsolutePath(),
                completeUrl, false, false, new FileDownloadCallback(callback, filePath));
    }

    /**
     * Shared instance used by the static retry path and by TordaraResourceManager.
     */
    public static final EncryptionFileDownloader instance = new EncryptionFileDownloader();
}
