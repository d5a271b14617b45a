/*
 * Checks that starting the application under Robolectric makes it the app context, points the HTTP
 * client at the test server with a 60-second connect timeout that it can reach, sets up routing,
 * and that a later onCreate restores the login session cached in the database.
 */
package com.dorrolia.tordara.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.core.auth.AuthManager;
import app.core.auth.LoginSession;

import cn.com.dranelix.network.HttpMaster;

import com.alibaba.android.arouter.launcher.ARouter;

import d.f.d.app.AppState;
import d.f.d.dbcache.DbCacheHelper;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.ServerTest;

/** The manifest's application starts the app: HTTP client, routing, the cached user. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ServerTest {
    @Test
    public void theAppSetsUpTheHttpClientAndRestoresTheCachedUser() throws Exception {
        DorroLiaApp app = (DorroLiaApp) context;
        assertEquals(app, AppState.instance.getContext());
        assertEquals(server.baseUrl(), HttpMaster.INSTANCE.getBaseUrl());
        // The timeout is read from the live client, so the check covers the client actually built
        // at start, not a config value.
        assertEquals(60_000, HttpMaster.INSTANCE.getHttpClient().connectTimeoutMillis());
        try (Response rsp = HttpMaster.INSTANCE.getHttpClient()
                .newCall(new Request.Builder().url(server.baseUrl() + "v5/system/login").build()).execute()) {
            assertEquals(200, rsp.code());
        }
        assertNotNull(ARouter.getInstance());

        // The session is stored before onCreate runs again, so the token checked below can only
        // come from the cache restore and not from a fresh login.
        DbCacheHelper.instance.put(R.string.db_fm_account, new LoginSession(7, "cached-token", "Cached", ""));
        app.onCreate();
        assertEquals("cached-token", AuthManager.INSTANCE.getAuthInfo().token);
    }
}
