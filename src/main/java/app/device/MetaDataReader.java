/*
 * Looks up a string value in the app's own manifest meta-data. It returns defaultValue when the
 * key is absent, when the package has no meta-data bundle, or when any lookup step throws, and it
 * logs failures.
 */
package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dorrolia.baseutil.log.FMLog;

public final class MetaDataReader {
    public static final MetaDataReader INSTANCE = new MetaDataReader();

    public final String getMetaData(Context context, String key, String defaultValue) {
        try {
            String packageName = context.getPackageName();
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            return bundle.getString(key, defaultValue);
        } catch (Exception e) {
            FMLog.INSTANCE.error(e.toString());
            return defaultValue;
        }
    }
}
