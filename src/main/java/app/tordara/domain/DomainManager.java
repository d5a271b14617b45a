/*
 * Keeps the process-wide CDN domains, website and fetch state in static fields, and requests fresh
 * values from the system login endpoint through DomainRequestCallback, which writes results back
 * through the static setters. requestDomain and the callback share the requesting flag and
 * retryCount, so at most one fetch is in flight and failures retry until the count drops below
 * zero.
 */
package app.tordara.domain;

import cn.com.dranelix.network.HttpMaster;

import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.tordara.lite.appbase.R;

import d.f.d.app.AppState;

public final class DomainManager {

    public static final DomainManager INSTANCE = new DomainManager();

    public static int retryCount = 3;
    /**
     * Defaults come from string resources, so the application context must exist when this class
     * first loads.
     */
    public static String cdnDomain = AppState.instance.getContext().getString(R.string.default_cdn_domain);
    public static String cdnDomain2 = AppState.instance.getContext().getString(R.string.default_cdn_domain2);
    public static String baseDomain;

    public static boolean requesting;

    public static String website;

    // 本地缓存过的域名优先于默认域名
    static {
        // Runs after the field initializers above, so non-empty cached values replace the resource
        // defaults.
        String domain1 = CommonDBCache.INSTANCE.getString(R.string.db_static_domain, null);
        if (domain1 != null && domain1.length() > 0) {
            cdnDomain = domain1;
        }
        String domain2 = CommonDBCache.INSTANCE.getString(R.string.db_static_domain2, null);
        if (domain2 != null && domain2.length() > 0) {
            cdnDomain2 = domain2;
        }
        // baseDomain is captured once here; setCdnDomain later changes cdnDomain but not
        // baseDomain.
        baseDomain = cdnDomain;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static void setRetryCount(int count) {
        retryCount = count;
    }

    public static void setRequesting(boolean value) {
        requesting = value;
    }

    public static void setCdnDomain(String domain) {
        cdnDomain = domain;
    }

    public static void setCdnDomain2(String domain) {
        cdnDomain2 = domain;
    }

    public static void setWebsite(String url) {
        website = url;
    }

    public final String getCdnDomain() {
        return cdnDomain;
    }

    public final String getCdnDomain2() {
        return cdnDomain2;
    }

    public final String getBaseDomain() {
        return baseDomain;
    }

    public final void requestDomain() {
        if (requesting) return;
        FMLog.INSTANCE.info("request domain");
        requesting = true;
        HttpMaster.INSTANCE.request(
                new SystemLoginRequest(),
                new DomainRequestCallback()
        );
    }
}
