package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.dorrolia.baseutil.log.FMLog;

public final class MetaDataReader {
    public static final MetaDataReader INSTANCE = new MetaDataReader();

    /**
     * Returns defaultValue when the key is absent, the value is not a string, or the lookup fails.
     * The last case includes an app with no meta-data, where metaData is null. Errors are logged,
     * not thrown.
     */
    public final String getMetaData(Context context, String key, String defaultValue) {
        try {
            String str = context.getPackageName();
            // 128 is PackageManager.GET_META_DATA
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(str, 128);
            Bundle bundle = ai.metaData;
            String string = bundle.getString(key, defaultValue);
            return string;
        } catch (Exception e) {
            FMLog.INSTANCE.error(e.toString());
            return defaultValue;
        }
    }
}
