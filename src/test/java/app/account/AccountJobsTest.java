/*
 * Runs AccountModel under Robolectric against the server that ServerTest provides. Helpers log in
 * with the DEV login type, buy a month of VIP by posting straight to the verify endpoint, pick the
 * logged-out LoginEvent out of the posted events, and read the oauth file back. The tests cover
 * VIP refresh by checkToken and fetchUserProfile, logout on an unknown token, the isVipOf rule,
 * and logout clearing every store.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.core.auth.AuthManager;
import app.core.auth.LoginSession;
import app.http.callback.ResultCallback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.auth.AuthState;
import com.dorrolia.auth.ELoginType;
import com.dorrolia.baseutil.cache.FileCacheManager;
import com.dorrolia.login.R;
import com.dorrolia.login.api.IUserLoginListener;
import com.dorrolia.login.api.pojo.UserOauthEntity;

import d.f.d.dbcache.DbCacheHelper;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import login.event.LoginEvent;
import login.event.LoginEventMarker;
import okhttp3.FormBody;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.ServerTest;
import user.profile.UserProfile;

/** Login state against the replacement server: token check, profile and VIP, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ServerTest {
    @Before
    public void loggedOut() throws Exception {
        logOutOnceLoaded();
    }

    /** Logs in as the dev user with this third-party token. */
    private UserOauthEntity login(String thirdToken) throws Exception {
        // Holds either the entity or the error, whichever callback runs.
        AtomicReference<Object> result = new AtomicReference<>();
        AccountModel.INSTANCE.loginWithThirdParty(ELoginType.DEV, thirdToken, "Tester", null, "", new IUserLoginListener() {
            public void onLoginFailed(HttpErrorRsp error) {
                result.set(error);
            }

            public void onLoginSuccess(UserOauthEntity entity) {
                result.set(entity);
            }
        });
        // Waits until login either posts a LoginEvent or reports an error through the listener.
        await(() -> posted(LoginEvent.class) || result.get() instanceof HttpErrorRsp);
        // Clearing the recorded events makes later waits react only to events posted after login.
        events.clear();
        // An error result makes this cast throw, which fails the test.
        return (UserOauthEntity) result.get();
    }

    private void buyOneMonth(String token) throws Exception {
        // Posts the Google Pay verify form with the user's token through the app's own HTTP client
        // and closes the response unread; the tests that follow expect VIP afterwards.
        HttpMaster.INSTANCE.getHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "v5/googlepay/v4verify")
                .post(new FormBody.Builder().add("token", token).add("skus", "one_month")
                        .add("purchaseToken", "purchase-" + token).add("type", "vip").build()).build()).execute().close();
    }

    private Object loggedOutEvent() {
        // Only an event equal to new LoginEvent(2) counts; the tests wait on it after a logout.
        return events.stream().filter(e -> e.equals(new LoginEvent(2))).findFirst().orElse(null);
    }

    @Test
    public void aValidTokenRefreshesTheVipStateAnUnknownOneLogsOut() throws Exception {
        UserOauthEntity user = login("check-token");
        // The new user starts without VIP, so a later true result can only come from the purchase.
        assertFalse(AccountModel.INSTANCE.isVip());
        buyOneMonth(user.getToken());

        // The check completes asynchronously, so the test waits for both the VIP flag and the
        // marker event.
        AccountModel.INSTANCE.checkToken();
        await(() -> AccountModel.INSTANCE.isVip() && posted(LoginEventMarker.class));

        // Swapping in a token the server does not know makes the next check end in a logout.
        AccountModel.INSTANCE.getUserOauth().setToken("no-such-token");
        AccountModel.INSTANCE.checkToken();
        await(() -> loggedOutEvent() != null && AccountModel.INSTANCE.getUserOauth() == null);
        assertFalse(AccountModel.INSTANCE.isVip());
    }

    @Test
    public void profileFetchUpdatesTheOauthAndTheVipRuleHolds() throws Exception {
        UserOauthEntity user = login("profile");
        buyOneMonth(user.getToken());
        AtomicReference<Object> result = new AtomicReference<>();
        ResultCallback<UserProfile> callback = new ResultCallback<UserProfile>() {
            public void onSuccess(DataFrom from, UserProfile profile) {
                result.set(profile);
            }

            public void onError(DataFrom from, HttpErrorRsp error) {
                result.set(error);
            }
        };
        AccountModel.INSTANCE.fetchUserProfile(callback);
        // Waits for both the callback and the marker event, since they need not arrive together.
        await(() -> result.get() != null && posted(LoginEventMarker.class));
        UserProfile profile = (UserProfile) result.get();
        assertEquals(1, profile.getVip());
        // The fetched expiry has been copied into the held oauth entity.
        assertEquals(profile.getVipExpireTime(), AccountModel.INSTANCE.getUserOauth().getVipExpireTime());
        assertTrue(AccountModel.INSTANCE.isVip());

        long now = System.currentTimeMillis() / 1000;
        // With flag 1, an expiry 300 seconds ahead is VIP and one second past is not. With flag 0,
        // a future expiry is not VIP, yet an expiry of -1 is. Null is never VIP.
        assertTrue(AccountModel.INSTANCE.isVipOf(entity(1, now + 300)));
        assertFalse(AccountModel.INSTANCE.isVipOf(entity(1, now - 1)));
        assertFalse(AccountModel.INSTANCE.isVipOf(entity(0, now + 300)));
        assertTrue(AccountModel.INSTANCE.isVipOf(entity(0, -1)));
        assertFalse(AccountModel.INSTANCE.isVipOf(null));

        // an unknown token: the caller hears 401 and the user is logged out
        result.set(null);
        AccountModel.INSTANCE.getUserOauth().setToken("no-such-token");
        AccountModel.INSTANCE.fetchUserProfile(callback);
        await(() -> result.get() != null && loggedOutEvent() != null);
        assertEquals(401, ((HttpErrorRsp) result.get()).code);
        assertNull(AccountModel.INSTANCE.getUserOauth());
    }

    private static UserOauthEntity entity(int vip, long expire) {
        UserOauthEntity e = new UserOauthEntity();
        e.setVip(vip);
        e.setVipExpireTime(expire);
        return e;
    }

    @Test
    public void logoutClearsMemoryStoreAndFileAndPostsTheEvent() throws Exception {
        UserOauthEntity user = login("logout");
        // After login the token is held both in AccountStore and in the database cache under
        // db_fm_account.
        assertEquals(user.getToken(), AccountStore.getToken());
        assertEquals(user.getToken(), DbCacheHelper.instance.get(R.string.db_fm_account, LoginSession.class).token);
        // The oauth file appears later, so the test waits until it can be read.
        await(() -> readOauthFile() != null);

        AccountModel.INSTANCE.logout(true);
        // Memory, store, database cache and auth state are checked right after logout, while the
        // file's removal is awaited.
        assertNull(AccountModel.INSTANCE.getUserOauth());
        assertFalse(AccountStore.isLoggedIn());
        assertNull(DbCacheHelper.instance.get(R.string.db_fm_account, LoginSession.class));
        assertEquals(AuthState.NOT_LOGIN, AuthManager.INSTANCE.getAuthState());
        assertNull(AuthManager.INSTANCE.getAuthInfo());
        assertTrue(((LoginEvent) loggedOutEvent()).handled);
        await(() -> readOauthFile() == null);
    }

    /** What FileCacheManager reads back from the oauth file. */
    private static UserOauthEntity readOauthFile() {
        // The read reports through a callback, so a future turns it into a blocking value; join
        // throws if nothing arrives within two seconds.
        CompletableFuture<UserOauthEntity> read = new CompletableFuture<>();
        FileCacheManager.INSTANCE.readFromFile("/account/user_oauth", UserOauthEntity.class, e -> {
            read.complete(e);
            return Unit.INSTANCE;
        });
        return read.orTimeout(2, TimeUnit.SECONDS).join();
    }
}
