/*
 * Fetches and unpacks a pet's resource zip into a per-group, per-id folder under the SD cache,
 * then reports the unpacked folder to every listener waiting on that tordaraId. getTordaraFile
 * validates input, creates the folder and registers the listener in the shared listeners map. It
 * then either unzips an existing zip above 10240 bytes or downloads it through
 * EncryptionFileDownloader. TordaraDownloadCallback turns the download result into extractResource
 * or notifyFailed and logs statistics events. All map access goes through the static lock, and
 * each notify call drains and removes its key.
 */
package pet.download;

import app.device.LocaleInfo;
import app.main.common.ZipUtil;
import d.f.d.cache.CacheDirHelper;
import lib.common.util.FileNameUtil;
import com.common.base.network.NetworkUtil;
import d.f.d.time.TimeFormats;
import pet.cache.CacheConfig;
import app.tordara.domain.ResourceUrlManager;
import app.statistics.StatisticsUtil;

import com.dorrolia.baseutil.log.FMLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 下载指定桌宠资源文件.
 */
public final class TordaraResourceManager {
    private static final String TAG = "TordaraResourceManager";

    /**
     * Per-download bridge from EncryptionFileDownloader back to the shared manager; key is the
     * tordaraId, and url is the decoded download url later used to name the resource folder.
     */
    static final class TordaraDownloadCallback implements DownloadCallback {
        private final String key;

        private final String parentDir;

        private final String url;

        /**
         * Set in onStart and read by both result methods; it stays 0 until onStart runs, so a
         * result reported before any start, such as download's blank-url rejection, is measured
         * from zero.
         */
        public long startTime;

        public TordaraDownloadCallback(String key, String parentDir, String url) {
            super();
            this.key = key;
            this.parentDir = parentDir;
            this.url = url;
        }

        @Override
        public void onFailure(int errorCode, String message) {
            TordaraResourceManager
                    .dispatchFailure(TordaraResourceManager.instance, this.key, errorCode, message);
            StatisticsUtil.INSTANCE.onEventWithLabel("download_pet_resource_failed",
                    "地区-" + this.getRegion() + ";网络-" + this.getNetworkType() + ";宠物ID-" + this.key);
            // Elapsed seconds use integer division, e.g. 125900 ms since onStart becomes 125
            // before formatting.
            String duration = TimeFormats.formatDuration(
                    (System.currentTimeMillis() - this.startTime) / 1000);
            Intrinsics.checkNotNullExpressionValue(duration, "formatHourMinSecForSec((\u2026is() - startTime) / 1000)");
            StatisticsUtil.INSTANCE.onEventWithLabel("pet_detail_download_fail_timeout_multi", duration);
        }

        @Override
        public void onSuccess(String url, String filePath) {
            // A finished download is not yet a result for listeners: dispatchSuccess unzips the
            // file first and only then notifies them.
            TordaraResourceManager
                    .dispatchSuccess(TordaraResourceManager.instance, this.key, filePath, this.parentDir,
                            this.url);
            StatisticsUtil.INSTANCE.onEventWithLabel("download_pet_resource_success",
                    "地区-" + this.getRegion() + ";网络-" + this.getNetworkType() + ";宠物ID-" + this.key);
            String duration = TimeFormats.formatDuration(
                    (System.currentTimeMillis() - this.startTime) / 1000);
            Intrinsics.checkNotNullExpressionValue(duration, "formatHourMinSecForSec((\u2026is() - startTime) / 1000)");
            StatisticsUtil.INSTANCE.onEventWithLabel("pet_detail_download_duration_multi", duration);
        }

        @Override
        public void onStart() {
            // When the loader reports the retry's start after the first domain fails, this runs
            // again, so startTime then marks the second attempt.
            this.startTime = System.currentTimeMillis();
        }

        /**
         * Region and network type are read when the event is logged, not when the download began.
         */
        public final String getRegion() {
            return LocaleInfo.INSTANCE.getCountry();
        }

        public final int getNetworkType() {
            return NetworkUtil.getNetworkType();
        }
    }

    // Uses the last path segment of the url, without the query string and a trailing ".zip".
    public final String getResourceDirName(String downloadUrl) {
        if (downloadUrl == null) {
            return null;
        }
        // Takes everything after the last slash, or the whole string when there is none, since
        // lastIndexOf then gives -1 and -1 + 1 is 0.
        String dirName = downloadUrl.substring(
                StringsKt.lastIndexOf(downloadUrl, "/", StringsKt.getLastIndex(downloadUrl), false) + 1);
        Intrinsics.checkNotNullExpressionValue(dirName, "this as java.lang.String).substring(startIndex)");
        // Worked example: a/b/pet01.zip?v=2 gives pet01.zip?v=2, which contains .zip? and is cut
        // to pet01; pet01?v=2 is cut at the question mark, and pet01.zip just loses its suffix.
        if (StringsKt.contains(dirName, ".zip?", false)) {
            dirName = dirName.substring(0, StringsKt.indexOf(dirName, ".zip?", 0, false));
            Intrinsics.checkNotNullExpressionValue(dirName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        } else if (StringsKt.contains(dirName, "?", false)) {
            dirName = dirName.substring(0, StringsKt.indexOf(dirName, "?", 0, false));
            Intrinsics.checkNotNullExpressionValue(dirName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        } else if (dirName.endsWith(".zip")) {
            dirName = dirName.substring(0, dirName.length() - ".zip".length());
        }
        FMLog.INSTANCE.debug("getResourceDirNameFromUrl " + dirName);
        return dirName;
    }

    public static final void dispatchFailure(TordaraResourceManager tordaraResourceManager, String key, int errorCode,
            String message) {
        tordaraResourceManager.notifyFailed(key, errorCode, message);
    }

    public static final void dispatchSuccess(TordaraResourceManager tordaraResourceManager, String key,
            String zipFilePath,
            String parentDir,
            String url) {
        tordaraResourceManager.extractResource(key, zipFilePath, parentDir, url);
    }

    public final void downloadZip(String key,
            String parentDir,
            String zipFilePath,
            String url,
            DownloadListener callback) {
        FMLog.INSTANCE.debug("download file zipPath=" + zipFilePath + ", url=" + url);
        // Results reach callers through the key-based listener map, which getTordaraFile fills
        // before calling this.
        EncryptionFileDownloader.instance
                .download(url, zipFilePath, new TordaraDownloadCallback(key, parentDir, url));
    }

    public final void extractResource(String key,
            String zipFilePath,
            String parentDir,
            String downloadUrl) {
        // The folder name comes from the decoded download url, not from the zip file name, e.g.
        // parentDir joined with pet01 for the url above.
        String resourceDirName = getResourceDirName(downloadUrl);
        File resourceDir = new File(parentDir, resourceDirName);
        FMLog.INSTANCE.infoWithTag(TAG, "onSuccess downloadUrl=" + downloadUrl + ", resourceDir=" + resourceDir + ", zipFile=" + zipFilePath);
        // A non-empty folder from an earlier extraction is reused without unzipping again; a plain
        // file or an empty folder at that path is deleted before unzipping.
        if (resourceDir.exists()) {
            if (!resourceDir.isDirectory()) {
                resourceDir.delete();
            } else if ((resourceDir.listFiles() == null ? 0 : resourceDir.listFiles().length)
                    > 0) {
                String absolutePath = resourceDir.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "resourceDir.absolutePath");
                notifySucceeded(key, parentDir, absolutePath);
                return;
            } else {
                resourceDir.delete();
            }
        }
        try {
            // The archive is unpacked into parentDir itself, so its entries decide which folders
            // appear there.
            ZipUtil.unzip(zipFilePath, parentDir);
        } catch (Exception e) {
            // An unzip error is logged and reported to the listeners as a failure.
            FMLog.INSTANCE.error(TAG, e.toString(), e);
            notifyFailed(key, 0, e.toString());
            return;
        }
        // Success reports resourceDir's path once unzip returns without throwing.
        String absolutePath2 = resourceDir.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath2, "resourceDir.absolutePath");
        notifySucceeded(key, parentDir, absolutePath2);
    }

    public final void getTordaraFile(String tordaraGroupId,
            String tordaraId,
            String encryptionUrl,
            DownloadListener callback) {
        FMLog.INSTANCE.infoWithTag(TAG,
                "get tordara file groupId=" + tordaraGroupId + ", tordaraId=" + tordaraId + ", encryptionUrl" + encryptionUrl);
        // A blank url, group id or tordara id fails with code 2, while a directory that cannot be
        // created below fails with code 1.
        if (!StringsKt.isBlank(encryptionUrl) && !StringsKt.isBlank(tordaraGroupId) && !StringsKt
                .isBlank(tordaraId)) {
            // The parent path is the cache folder, then tordaraGroupId, then tordaraId, e.g.
            // cache/g1/p7.
            String parentPath = getResourceParentPath(tordaraGroupId, tordaraId);
            File parentFile = new File(parentPath);
            // Only a missing folder that mkdirs cannot create fails here; an existing path is used
            // as it is.
            if (!parentFile.exists() && !parentFile.mkdirs()) {
                FMLog.INSTANCE.debug("create pet resource dir failed");
                if (callback != null) {
                    callback.onFailure(1, "Download resource is null");
                }
                return;
            }
            // The zip file name comes from the encrypted url. The download url is decoded
            // separately with tordaraId, and a null decode becomes an empty url.
            File zipFile = new File(parentFile, FileNameUtil.toFileName(encryptionUrl));
            String decodedResourceUrl = ResourceUrlManager.INSTANCE
                    .decodeResourceUrl(encryptionUrl, tordaraId);
            String resourceUrl = decodedResourceUrl == null ? "" : decodedResourceUrl;
            // Registering before the branch matters for the existing-zip path too, which unzips
            // and notifies within this same call.
            addListener(tordaraId, callback);
            // A zip already on disk above the size limit skips the network and is unpacked on the
            // calling thread.
            if (isResourceExist(tordaraGroupId, tordaraId, encryptionUrl)) {
                String zipPath = zipFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(zipPath, "zipFile.absolutePath");
                this.extractResource(tordaraId, zipPath, parentPath, resourceUrl);
            } else {
                this.downloadZip(tordaraId, parentPath, zipFile.getAbsolutePath(), resourceUrl, callback);
            }
            return;
        }
        // These early failures call the given callback directly, since it was never added to the
        // listeners map.
        FMLog.INSTANCE.infoWithTag(TAG, Intrinsics.stringPlus("url or file is empty ", encryptionUrl));
        if (callback != null) {
            callback.onFailure(2, "Download resource is null");
        }
    }

    public final String getResourceParentPath(String tordaraGroupId, String tordaraId) {
        // The folder comes from CacheConfig's SD cache descriptor, whose folder name follows the
        // foreground state at call time.
        File dir = CacheDirHelper.instance.getCacheDir(CacheConfig.INSTANCE.getCache());
        String path =
                (dir == null ? (String) null : dir.getAbsolutePath()) + File.separator + tordaraGroupId
                        + File.separator + tordaraId;
        FMLog.INSTANCE.debug("getResourceParentPath " + path);
        return path;
    }

    public final boolean isResourceExist(String tordaraGroupId, String tordaraId, String encryptionUrl) {
        // Checks the same file that getTordaraFile downloads into. The limit is 10 × 1024 bytes.
        File resourceParent = new File(getResourceParentPath(tordaraGroupId, tordaraId),
                FileNameUtil.toFileName(encryptionUrl));
        FMLog.INSTANCE.debug("isResourceExist=" + resourceParent.length());
        // Files of 10 KB or less are not treated as a usable download.
        return resourceParent.exists() && resourceParent.length() > 10240;
    }

    public final void notifySucceeded(String key, String parentDir, String resourcePath) {
        // Listeners run while the lock is held, so a slow listener delays every other add or
        // notify.
        synchronized (lock) {
            List<DownloadListener> callbacks = listeners.get(key);
            if (callbacks != null) {
                Iterator<DownloadListener> it = callbacks.iterator();
                while (it.hasNext()) {
                    // Listeners receive parentDir as the first argument and the unpacked resource
                    // folder as the second.
                    it.next().onSuccess(parentDir, resourcePath);
                }
            }
            if (callbacks != null) {
                callbacks.clear();
            }
            // Clearing and removing the key means each registered listener hears one result, and a
            // later result for the same key finds no listeners unless new ones were added since.
            listeners.remove(key);
        }
    }

    public final void addListener(String key, DownloadListener callback) {
        synchronized (lock) {
            // A null callback is ignored, so such a call still downloads and extracts but notifies
            // nobody for it.
            if (callback != null) {
                // The list is created on first use and shared by every pending request for the
                // same tordaraId.
                if (listeners.get(key) == null) {
                    listeners.put(key, new ArrayList<>());
                }
                List<DownloadListener> callbacks = listeners.get(key);
                if (callbacks != null) {
                    callbacks.add(callback);
                }
            }
        }
    }

    public final void notifyFailed(String key, int errorCode, String message) {
        synchronized (lock) {
            // Same drain-and-remove pattern as notifySucceeded, passing the error code and message
            // instead.
            List<DownloadListener> callbacks = listeners.get(key);
            if (callbacks != null) {
                Iterator<DownloadListener> it = callbacks.iterator();
                while (it.hasNext()) {
                    it.next().onFailure(errorCode, message);
                }
            }
            if (callbacks != null) {
                callbacks.clear();
            }
            listeners.remove(key);
        }
    }

    public static final Object lock = new Object();

    /**
     * Keyed by tordaraId; LinkedHashMap does no locking of its own, so every access here goes
     * through lock.
     */
    public static final Map<String, List<DownloadListener>> listeners = new LinkedHashMap<>();

    public static final TordaraResourceManager instance = new TordaraResourceManager();
}
