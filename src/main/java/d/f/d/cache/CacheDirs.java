/*
 * Defines four fixed CacheDir descriptors that CacheDirHelper.getCacheDir turns into directories:
 * temp and cache under the SDAndroidCache base, and files and log under SDAndroidFiles.
 */
package d.f.d.cache;

import com.dorrolia.baseutil.cache.CacheType;

public final class  CacheDirs {
    public static final CacheDirs instance = new CacheDirs();

    /**
     * temp and cache take the interface default for isNoMedia, which returns true, so both get a
     * .nomedia marker when first created.
     */
    public static final CacheDir tempDir = new CacheDir() {
        @Override
        public CacheType getType() {
            return CacheType.SDAndroidCache;
        }

        @Override
        public boolean isNoMedia() {
            return CacheDir.DefaultImpls.isNoMediaDefault(this);
        }

        @Override
        public String getDirName() {
            return "temp";
        }
    };

    public static final CacheDir cacheDir = new CacheDir() {
        @Override
        public CacheType getType() {
            return CacheType.SDAndroidCache;
        }

        @Override
        public boolean isNoMedia() {
            return CacheDir.DefaultImpls.isNoMediaDefault(this);
        }

        @Override
        public String getDirName() {
            return "cache";
        }
    };

    public static final CacheDir filesDir = new CacheDir() {
        @Override
        public CacheType getType() {
            return CacheType.SDAndroidFiles;
        }

        // An empty name makes new File(base, "") resolve to the base directory itself, which
        // getCacheDir has just ensured exists, so it is returned directly without the .nomedia
        // step.
        @Override
        public String getDirName() {
            return "";
        }

        @Override
        public boolean isNoMedia() {
            return true;
        }
    };

    public static final CacheDir logDir = new CacheDir() {
        @Override
        public CacheType getType() {
            return CacheType.SDAndroidFiles;
        }

        @Override
        public String getDirName() {
            return "log";
        }

        // false keeps the log directory free of a .nomedia marker.
        @Override
        public boolean isNoMedia() {
            return false;
        }
    };

    public final CacheDir getLogDir() {
        return logDir;
    }

    public final CacheDir getTempDir() {
        return tempDir;
    }
}
