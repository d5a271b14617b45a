/*
 * Handles the result of the domain fetch started by DomainManager.requestDomain. A failure clears
 * the in-flight flag and spends one retry, then refetches or, once retries run out, posts
 * OptionHolder(false) on EventBus. Success resets the retry budget, persists and applies each
 * non-empty domain and the website, syncs server time and posts OptionHolder(true).
 */
package app.tordara.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.time.ServerClock;
import app.http.callback.ResultCallback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.tordara.appbase.network.SystemLoginBean;
import com.dorrolia.tordara.lite.appbase.R;

import org.greenrobot.eventbus.EventBus;

import pet.option.OptionHolder;

public final class DomainRequestCallback implements ResultCallback<SystemLoginBean> {

    @Override
    public void onError(@NonNull DataFrom dataFrom, @NonNull HttpErrorRsp errorRsp) {
        FMLog.INSTANCE.info("获取 domain 失败。message = " + errorRsp.message + ", code = " + errorRsp.code);
        // Cleared before the retry call, because requestDomain returns at once while the flag is
        // set.
        DomainManager.setRequesting(false);
        DomainManager.setRetryCount(DomainManager.getRetryCount() - 1);
        // 还有重试次数时重新请求，否则通知失败
        if (DomainManager.getRetryCount() >= 0) {
            DomainManager.INSTANCE.requestDomain();
        } else {
            EventBus.getDefault().post(
                new OptionHolder(false)
            );
        }
    }

    @Override
    public void onSuccess(@NonNull DataFrom dataFrom, @Nullable SystemLoginBean data) {
        DomainManager.setRetryCount(3);
        DomainManager.setRequesting(false);
        // Each value reaches the cache and the static field only when present and non-empty, so a
        // blank field keeps the previous value.
        boolean hasDomain1 = data != null && data.getStaticDomain() != null && data.getStaticDomain().length() > 0;
        if (hasDomain1) {
            FMLog.INSTANCE.info("domain1:" + data.getStaticDomain());
            CommonDBCache.INSTANCE.put(R.string.db_static_domain, data.getStaticDomain());
            DomainManager.setCdnDomain(data.getStaticDomain());
        }

        boolean hasDomain2 = data != null && data.getStaticDomain2() != null && data.getStaticDomain2().length() > 0;
        if (hasDomain2) {
            FMLog.INSTANCE.info("domain2:" + data.getStaticDomain2());
            CommonDBCache.INSTANCE.put(R.string.db_static_domain2, data.getStaticDomain2());
            DomainManager.setCdnDomain2(data.getStaticDomain2());
        }

        boolean hasWebsite = data != null && data.getWebsite() != null && data.getWebsite().length() > 0;
        if (hasWebsite) {
            FMLog.INSTANCE.info("website:" + data.getWebsite());
            CommonDBCache.INSTANCE.put(R.string.db_website, data.getWebsite());
            DomainManager.setWebsite(data.getWebsite());
        }
        
        // A null body posts no event at all, neither success nor failure.
        if (data != null) {
            ServerClock.INSTANCE.syncServerTime(data.getServerTimestramp());
            EventBus.getDefault().post(
                new OptionHolder(true)
            );
        }
    }
}
