/*
 * Receives the start, success or failure of one encrypted file download.
 */
package pet.download;

public interface DownloadCallback {
    void onFailure(int errorCode, String message);

    void onSuccess(String encryptionUrl, String filePath);

    void onStart();
}
