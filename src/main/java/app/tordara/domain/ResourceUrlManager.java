/*
 * Turns resource paths from the server into full URLs. Values are base64-decoded, then URL-decoded
 * as bytes and read as UTF-8; paths already absolute are returned as is, and relative ones are
 * prefixed with a domain, by default DomainManager's baseDomain. A missing domain triggers
 * DomainManager.requestDomain, and decoding failures are rethrown while the app is in the
 * foreground but fall back to the raw input in the background.
 */
package app.tordara.domain;

import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import app.base.codec.EndecodeUtil;
import d.f.d.app.AppState;

import com.dorrolia.baseutil.log.FMLog;

import java.nio.charset.StandardCharsets;

public final class ResourceUrlManager {

    public static final ResourceUrlManager INSTANCE = new ResourceUrlManager();

    @Nullable
    public final String decodeResourceUrl(@Nullable String resourceUrl, @Nullable String suffix) {
        String decodeUrl = null;
        try {
            byte[] decodedBytes = URLUtil.decode(EndecodeUtil.base64Decode(resourceUrl));
            // Every ".zip" in the decoded text gets the suffix inserted before it, so with suffix
            // "_hd" the path a/b.zip becomes a/b_hd.zip.
            decodeUrl = new String(decodedBytes, StandardCharsets.UTF_8)
                    .replace(".zip", suffix + ".zip");
        } catch (Exception e) {
            e.printStackTrace();
            if (AppState.instance.isInForeground()) {
                throw e;
            }
            decodeUrl = resourceUrl;
        }
        FMLog.INSTANCE.infoWithTag(
                "ResourceUrlManager",
                "decodeResourceUrl origin=" + resourceUrl + ", decodeUrl=" + decodeUrl
        );
        return decodeUrl;
    }

    @Nullable
    public final String formatUrl(@Nullable String originUrl) {
        return decodeAndFormatUrl(originUrl, DomainManager.INSTANCE.getBaseDomain());
    }

    @Nullable
    public final String decodeAndFormatUrl(@Nullable String originUrl, @Nullable String domain) {
        // Null, empty and already absolute inputs skip decoding and are returned unchanged.
        if (originUrl == null
                || originUrl.startsWith("http://")
                || originUrl.startsWith("https://")
                || (originUrl.length() == 0)
        ) {
            return originUrl;
        }
        String decodeUrl = null;
        try {
            byte[] decodedBytes = URLUtil.decode(EndecodeUtil.base64Decode(originUrl));
            decodeUrl = new String(decodedBytes, StandardCharsets.UTF_8);
            if (decodeUrl.startsWith("http://") || decodeUrl.startsWith("https://")) {
                return decodeUrl;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // In the background a failed decode leaves decodeUrl null, so the raw originUrl is
            // joined to the domain instead.
            if (AppState.instance.isInForeground()) {
                throw e;
            }
        }
        if (domain == null) {
            // requestDomain only starts the fetch, so this call goes on with the domain it was
            // given.
            DomainManager.INSTANCE.requestDomain();
        }
        String formatUrl;
        // 以/开头时直接拼接域名，否则补上/
        if ((decodeUrl != null ? decodeUrl : originUrl).indexOf('/') == 0) {
            formatUrl = domain + (decodeUrl != null ? decodeUrl : originUrl);
        } else {
            formatUrl = domain + "/" + (decodeUrl != null ? decodeUrl : originUrl);
        }
        FMLog.INSTANCE.info("format url=" + formatUrl);
        return formatUrl;
    }

    @Nullable
    public final String formatUrlWithBase(@Nullable String originUrl, @Nullable String baseDomain) {
        if (originUrl == null
                || originUrl.startsWith("http://")
                || originUrl.startsWith("https://")
                || (originUrl.length() == 0)
        ) {
            return originUrl;
        }
        // Same joining as decodeAndFormatUrl, but the path is used without any decoding step.
        if (baseDomain == null) {
            DomainManager.INSTANCE.requestDomain();
        }
        String formatUrl;
        if (originUrl.startsWith("/")) {
            formatUrl = baseDomain + originUrl;
        } else {
            formatUrl = baseDomain + "/" + originUrl;
        }
        FMLog.INSTANCE.info("format url=" + formatUrl);
        return formatUrl;
    }
}
