/*
 * Reads developer settings from CommonDBCache under string-resource keys and holds a few static
 * defaults in a singleton. The domain type and ad-disable flag fall back to 0 and false whenever
 * AppState does not report the app in the foreground, so the stored values apply only then. The
 * default region comes from LocaleManager's dev language.
 */
package app.device;

import com.dorrolia.baseutil.R;
import com.dorrolia.baseutil.db.CommonDBCache;

import d.f.d.app.AppState;
import app.device.core.log.ConfigItem;
import app.locale.LocaleManager;

import java.util.ArrayList;
import java.util.List;

public final class DevConfig {
    public static final DevConfig INSTANCE = new DevConfig();

    public static final List<ConfigItem> cachedItems = new ArrayList<>();

    // an empty stored value counts as not set
    public final String getDevCountry() {
        String country = CommonDBCache.INSTANCE.getString(R.string.db_dev_country, null);
        return (country != null && country.length() > 0) ? country : null;
    }

    /**
     * Unlike getDevCountry, an unset domain comes back as an empty string, not null.
     */
    public final String getDevCustomDomain() {
        return CommonDBCache.INSTANCE.getString(R.string.db_dev_custom_domain, "");
    }

    public static String testToken = "YOUR_TEST_TOKEN";
    public final String getTestToken() {
        return testToken;
    }

    public final String getAppName() {
        return appName;
    }

    /**
     * Static, so the value is shared with every caller and read through getAppName.
     */
    public static String appName = "sampleapp";

    public static String domainOverride = null;

    public final void setDomainOverride(String domain) {
        domainOverride = domain;
    }

    public final int getDevDomainType() {
        if (!AppState.instance.isInForeground()) {
            return 0;
        }

        return CommonDBCache.INSTANCE.getInt(R.string.db_dev_domain_type, 0);
    }

    public final String getDefaultRegion() {
        return LocaleManager.instance.getDevLanguage();
    }

    public final boolean isAdDisabled() {
        if (!AppState.instance.isInForeground()) {
            return false;
        }

        return CommonDBCache.INSTANCE.getBoolean(R.string.db_dev_ad_disable, false);
    }

}
