package app.base.device.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Whether the app's external storage, where pet resources are kept, can be used.
 */
public final class StorageUtil {
    private StorageUtil() {
    }

    public static boolean isAvailable(Context context) {
        File dir = context.getExternalFilesDir(null);
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && dir != null && dir.canWrite();
    }
}
