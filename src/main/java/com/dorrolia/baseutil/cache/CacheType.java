package com.dorrolia.baseutil.cache;

import android.content.Context;

import java.io.File;

/**
 * The base directories a cache can live in: the app's external files or cache directory, or its
 * internal files directory. The external ones are null when no external storage is mounted.
 */
public enum CacheType {
    SDAndroidFiles,
    SDAndroidCache,
    DataFiles;

    public File cacheDir(Context context) {
        switch (this) {
            case SDAndroidFiles:
                return context.getExternalFilesDir(null);
            case SDAndroidCache:
                return context.getExternalCacheDir();
            default:
                return context.getFilesDir();
        }
    }
}
