/*
 * Runs network-layer jobs against the test server on 127.0.0.1. It covers the system login that
 * fills DomainManager's CDN domains and syncs ServerClock, and FileLoader's download with its
 * failure paths. It also covers turning an error response body into HttpErrorRsp. Asynchronous
 * results are collected in thread-safe lists and waited for with ServerTest's await.
 */
package cn.com.dranelix.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.base.time.ServerClock;
import app.common.net.download.DownloadListener;
import app.tordara.domain.DomainManager;

import cn.com.dranelix.fileloader.FileLoader;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.tordara.lite.R;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pet.option.OptionHolder;
import retrofit2.Response;
import testsupport.ServerTest;

/** The network jobs against the replacement server, run in-process on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest extends ServerTest {
    @Test
    public void systemLoginStoresCdnDomainsAndServerTimeThenPostsOptionHolder() throws Exception {
        ServerClock.INSTANCE.syncServerTime(0);
        DomainManager.INSTANCE.requestDomain();
        // Waits for the OptionHolder event; the domain and time checks below rely on it being
        // posted after those values are stored.
        await(() -> posted(OptionHolder.class));

        // Each stored domain is expected to be the server's own address: its base URL without the
        // trailing slash.
        String self = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        assertEquals(self, DomainManager.INSTANCE.getCdnDomain());
        assertEquals(self, DomainManager.INSTANCE.getCdnDomain2());
        assertEquals(self, CommonDBCache.INSTANCE.getString(R.string.db_static_domain, null));
        assertEquals(self, CommonDBCache.INSTANCE.getString(R.string.db_static_domain2, null));
        assertEquals(self, CommonDBCache.INSTANCE.getString(R.string.db_website, null));
        // The synced server time must be within 60 seconds of the local clock.
        assertTrue(Math.abs(ServerClock.INSTANCE.currentTimeMillis() - System.currentTimeMillis()) < 60_000);
    }

    @Test
    public void fileLoaderDownloadsToDiskAndReportsBadUrlsAsErrors() throws Exception {
        List<String> results = new CopyOnWriteArrayList<>();
        DownloadListener listener = new DownloadListener() {
            public void onStart(String url) {
            }

            public void onProgress(String url, int progress) {
            }

            public void onFailure(String url, String error) {
                results.add("failure " + url + " " + error);
            }

            public void onComplete(String url, String path) {
                results.add("complete " + url + " " + path);
            }
        };
        String url = server.baseUrl() + "img/avatar.png";
        File file = new File(context.getCacheDir(), "dl/avatar.png");
        // Downloads into a subdirectory of the cache that does not exist yet; completion reports
        // the url and the target path.
        FileLoader.INSTANCE.downloadFile(file.getPath(), url, listener);
        await(() -> results.size() == 1);
        assertEquals("complete " + url + " " + file.getPath(), results.get(0));
        // The saved bytes must match the file the server serves from the test resources.
        assertArrayEquals(getClass().getResourceAsStream("/stubserver/data/img/avatar.png").readAllBytes(),
                Files.readAllBytes(file.toPath()));
        // Once completed, the url is no longer marked as loading.
        assertFalse(FileLoader.INSTANCE.isLoading(url));

        FileLoader.INSTANCE.downloadFile(file.getPath(), "not a url", listener);
        String missing = server.baseUrl() + "img/none.png";
        File none = new File(context.getCacheDir(), "dl/none.png");
        FileLoader.INSTANCE.downloadFile(none.getPath(), missing, listener);
        // The two failures may arrive in either order, so the checks below use contains rather
        // than positions.
        await(() -> results.size() == 3);
        // An unparsable url fails with the parameter-error text; a url the server has no file for
        // fails with the download-failed text.
        assertTrue(results.contains("failure not a url " + context.getString(R.string.content_parameter_error)));
        assertTrue(results.contains("failure " + missing + " " + context.getString(R.string.download_fail)));
        // A failed download leaves no file at its target path.
        assertFalse(none.exists());
    }

    @Test
    public void anErrorBodyKeepsTheServersCodeAndMessage() {
        // The body's text object carries code 2528 and msg "rejected"; the error must take these
        // rather than the HTTP status 400.
        HttpErrorRsp error = HttpErrorRsp.createByResponse(Response.error(400, ResponseBody.create(
                MediaType.get("application/json"), "{\"text\":{\"code\":2528,\"msg\":\"rejected\"},\"timestamp\":1}")));
        assertEquals(2528, error.code);
        assertEquals("rejected", error.message);
    }
}
