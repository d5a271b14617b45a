/*
 * Describes a directory by its base storage type, its subdirectory name and whether it gets a
 * .nomedia marker.
 */
package d.f.d.cache;

import com.dorrolia.baseutil.cache.CacheType;

public interface CacheDir {
    CacheType getType();

    String getDirName();

    boolean isNoMedia();

    final class DefaultImpls {
        public static boolean isNoMediaDefault(CacheDir dir) {
            return true;
        }
    }
}
