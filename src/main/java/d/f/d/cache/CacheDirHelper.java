/*
 * Turns a CacheDir description into a real directory under the context held by AppState, creating
 * the base and the named subdirectory as needed and returning null whenever creation fails.
 */
package d.f.d.cache;

import d.f.d.app.AppState;

import java.io.File;
import java.io.IOException;

public final class CacheDirHelper {
    public static final CacheDirHelper instance = new CacheDirHelper();


    /**
     * An existing marker is left alone; an IOException is printed and not rethrown.
     */
    public final void createNoMedia(File dir) {
        if (dir == null) {
            return;
        } else {
            File file = new File(dir, ".nomedia");
            if (file.exists()) {
                return;
            } else {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public final File getCacheDir(CacheDir cacheDir) {
        File dir = cacheDir.getType().cacheDir(AppState.instance.getContext());
        if (dir == null) {
            return null;
        } else {
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }

            File file = new File(dir, cacheDir.getDirName());
            if (file.exists()) {
                return file;
            } else if (file.mkdirs()) {
                // The .nomedia marker is written only when the subdirectory is newly created here;
                // an existing directory is returned as is.
                if (cacheDir.isNoMedia()) {
                    createNoMedia(file);
                }

                return file;
            } else {
                return null;
            }
        }
    }


}
