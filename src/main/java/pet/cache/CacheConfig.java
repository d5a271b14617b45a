/*
 * Supplies the cache directory descriptors for stored files: sdCache under Android files storage,
 * dataCache under the data files area, and resourceCache taken from the shared log directory.
 * sdCache's folder name and dataCache's no-media flag are both read from the app's foreground
 * state on every call. Because of this, they can change while the app runs.
 */
package pet.cache;

import d.f.d.app.AppState;
import d.f.d.cache.CacheDir;
import d.f.d.cache.CacheDirs;

import com.dorrolia.baseutil.cache.CacheType;

/**
 * 管理文件实际存储的文件夹.
 */
public final class CacheConfig {
    public static final CacheDir sdCache = new CacheDir() {
        @Override
        public boolean isNoMedia() {
            return CacheDir.DefaultImpls.isNoMediaDefault(this);
        }

        @Override
        public String getDirName() {
            return resolveDirName(CacheConfig.INSTANCE);
        }

        @Override
        public CacheType getType() {
            return CacheType.SDAndroidFiles;
        }
    };

    /**
     * Returns one of two fixed folder names, chosen by whether the app is in the foreground at the
     * moment of the call.
     */
    public final String getDirName() {
        return AppState.instance.isInForeground() ? "TordaraResource" : ".asdlkfjasldjflsdf";
    }

    public final CacheDir getCache() {
        return sdCache;
    }

    public static final String resolveDirName(CacheConfig cacheDirs) {
        return cacheDirs.getDirName();
    }

    public static final CacheDir dataCache = new CacheDir() {
        @Override
        public String getDirName() {
            return "db";
        }

        @Override
        public boolean isNoMedia() {
            return !AppState.instance.isInForeground();
        }

        @Override
        public CacheType getType() {
            return CacheType.DataFiles;
        }
    };

    public static final CacheDir resourceCache = CacheDirs.instance.getLogDir();

    public static final CacheConfig INSTANCE = new CacheConfig();
}
