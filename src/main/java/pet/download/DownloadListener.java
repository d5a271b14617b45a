package pet.download;

/**
 * Like DownloadCallback but without onStart. TordaraResourceManager keeps these per key and calls
 * each one once.
 */
public interface DownloadListener {
    void onFailure(int errorCode, String message);

    void onSuccess(String encryptionUrl, String filePath);
}
