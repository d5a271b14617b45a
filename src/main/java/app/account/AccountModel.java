/*
 * Keeps the signed-in user's OAuth entity in a static field and keeps it in step with a file
 * cache, a database session entry and AuthManager. The static initializer reads the cached entity
 * from file. Until that read's callback runs, checkToken only records that a check is pending, and
 * the callback then replays it. A valid token leads to a profile fetch whose fields are merged
 * into the stored entity. A third-party login fills every store through LoginCallback. An
 * unauthorized reply from the token check or the profile fetch ends in logout, which clears every
 * store.
 */
package app.account;

import cn.com.dranelix.network.CachePolicy;
import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.auth.AuthState;
import com.dorrolia.auth.ELoginType;
import com.dorrolia.baseutil.cache.FileCacheManager;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.login.R;
import com.dorrolia.login.api.IUserLoginListener;
import com.dorrolia.login.api.pojo.UserOauthEntity;

import app.http.call.ErrorCode;
import app.http.callback.ResultCallback;
import app.device.DevConfig;
import app.device.ResourceUtil;
import app.statistics.StatisticsUtil;
import d.f.d.toast.ToastUtils;
import d.f.d.dbcache.DbCacheHelper;
import app.core.auth.AuthManager;
import app.core.auth.LoginSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import login.event.LoginEvent;
import login.event.LoginEventMarker;
import user.api.ThirdLoginRequest;
import user.api.UserDetailRequest;
import user.api.ValidateTokenRequest;
import user.profile.UserProfile;

public final class AccountModel {
    /**
     * Current signed-in entity, or null. It is set by the file read and by a successful login, and
     * cleared by logout or by a check that finds no token. Profile updates change this same object
     * in place and then save it.
     */
    private static UserOauthEntity userOauth;
    /**
     * Becomes true only inside the file-read callback, and checkToken sends nothing before then.
     */
    private static boolean oauthLoaded;
    /**
     * Set when checkToken is called before the cache load finishes; the load callback clears it
     * and runs checkToken once.
     */
    private static boolean tokenCheckPending;

    /**
     * Handles the third-party login reply. The listener may be null and is then skipped.
     */
    private static final class LoginCallback implements ResultCallback<UserOauthEntity> {
        private final IUserLoginListener listener;
        private final ELoginType loginType;

        public LoginCallback(IUserLoginListener listener, ELoginType loginType) {
            this.listener = listener;
            this.loginType = loginType;
        }

        @Override
        public void onSuccess( DataFrom dataFrom,  UserOauthEntity userOauthEntity) {
            FMLog.INSTANCE.debugWithTag("AccountModel", "server login success");
            StatisticsUtil.INSTANCE.onEvent("login_server_success");
            // A reply with no entity, or with a null or empty token, counts as a failure: the
            // listener gets onLoginFailed(null), the state becomes FAILED and nothing is stored.
            boolean noToken;
            if (userOauthEntity == null) {
                noToken = true;
            } else {
                CharSequence token = userOauthEntity.getToken();
                if (token == null || token.length() == 0) {
                    noToken = true;
                } else {
                    noToken = false;
                }
            }
            if (noToken) {
                if (listener != null) {
                    listener.onLoginFailed(null);
                }
                AuthManager.INSTANCE.setAuthState(AuthState.FAILED);
                return;
            }
            // The listener is told before the entity is stored, so getUserOauth called inside
            // onLoginSuccess still returns the previous value.
            if (listener != null) {
                listener.onLoginSuccess(userOauthEntity);
            }
            // The entity goes into memory and the file cache, then is copied into a LoginSession
            // saved to the database and given to AuthManager. SUCCESS and LoginEvent(1) come last,
            // once every store holds the new session.
            userOauth = userOauthEntity;
            AccountModel.INSTANCE.saveUserOauth(userOauthEntity);
            LoginSession loginSession = new LoginSession(userOauthEntity.getUserId(), userOauthEntity.getToken(), userOauthEntity.getNickname(), userOauthEntity.getAvatar());
            loginSession.setGender(userOauthEntity.getGender());
            DbCacheHelper.instance.put(R.string.db_fm_account, loginSession);
            AuthManager.INSTANCE.setAuthInfo(loginSession);
            AuthManager.INSTANCE.setAuthState(AuthState.SUCCESS);
            EventBus.getDefault().post(new LoginEvent(1));
        }

        @Override
        public void onError( DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
            FMLog.INSTANCE.debugWithTag("AccountModel", "server login failed, code=" + (httpErrorRsp == null ? null : httpErrorRsp.code) + ", msg=" + (httpErrorRsp == null ? null : httpErrorRsp.message));
            // The label joins the login type value and the error code, and uses -10 when no error
            // object came back; a type value of 2 with code 500 gives "2-500".
            StatisticsUtil.INSTANCE.onEventWithLabel("login_server_failed", this.loginType.getValue() + "-" + (httpErrorRsp == null ? -10 : httpErrorRsp.code));
            if (listener != null) {
                listener.onLoginFailed(httpErrorRsp);
            }
            AuthManager.INSTANCE.setAuthState(AuthState.FAILED);
        }
    }

    /**
     * Wraps an optional caller callback around the profile request.
     */
    private static final class ProfileCallback implements ResultCallback<UserProfile> {
         private final ResultCallback<UserProfile> callback;

        public ProfileCallback( ResultCallback<UserProfile> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess( DataFrom dataFrom,  UserProfile userProfile) {
            // A successful reply with no profile is passed on as an error with an empty
            // HttpErrorRsp marked as from the network, and the stored entity is left unchanged.
            if (userProfile == null) {
                if (callback != null) {
                    callback.onError(DataFrom.Net, new HttpErrorRsp());
                }
            } else {
                FMLog.INSTANCE.debugWithTag("AccountModel", "getUserProfile success: " + userProfile);
                if (callback != null) {
                    callback.onSuccess(dataFrom, userProfile);
                }
                // The caller hears first; then the returned fields are copied into the stored
                // entity and saved, and a LoginEventMarker is posted.
                AccountModel.INSTANCE.updateProfileFields(userProfile);
                EventBus.getDefault().post(new LoginEventMarker());
            }
        }

        @Override
        public void onError( DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
            FMLog.INSTANCE.debugWithTag("AccountModel", "getUserProfile failed code:" + (httpErrorRsp == null ? null : httpErrorRsp.code) + ", msg=" + (httpErrorRsp == null ? null : httpErrorRsp.message));
            // An unauthorized code logs out without a toast before the caller hears of the error.
            if (httpErrorRsp != null && httpErrorRsp.code == ErrorCode.CODE_UNAUTHORIZED) {
                logout$default(AccountModel.INSTANCE, false, 1, null);
            }
            if (callback != null) {
                callback.onError(dataFrom, httpErrorRsp);
            }
        }
    }

    /**
     * A valid token leads straight to a profile refresh with no caller callback. An unauthorized
     * reply logs out with a toast, and any other error is only logged and the session is kept.
     */
    private static final class TokenCheckCallback implements ResultCallback<String> {
        @Override
        public void onSuccess( DataFrom dataFrom,  String result) {
            FMLog.INSTANCE.infoWithTag("AccountModel", "check token success " + result);
            AccountModel.INSTANCE.fetchUserProfile(null);
        }

        @Override
        public void onError( DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
            FMLog.INSTANCE.infoWithTag("AccountModel", "check token failed");
            if (httpErrorRsp != null && httpErrorRsp.code == ErrorCode.CODE_UNAUTHORIZED) {
                FMLog.INSTANCE.infoWithTag("AccountModel", "check token failed and clear cache");
                AccountModel.INSTANCE.logout(true);
            }
        }
    }

    public static final AccountModel INSTANCE = new AccountModel();

    public final UserOauthEntity getUserOauth() {
        return userOauth;
    }

    /**
     * Before the cache load it only marks the check as pending. After the load, a non-empty token
     * is sent for validation, and a missing or empty token logs out without a toast.
     */
    public final void checkToken() {
        FMLog.INSTANCE.infoWithTag("AccountModel", "checkToken init=" + oauthLoaded);
        if (!oauthLoaded) {
            tokenCheckPending = true;
            return;
        }
        UserOauthEntity userOauthEntity = userOauth;
        boolean hasToken;
        if (userOauthEntity == null) {
            hasToken = false;
        } else {
            CharSequence token = userOauthEntity.getToken();
            hasToken = token == null ? false : token.length() > 0;
        }
        if (hasToken) {
            // Read again from the field; the test above ensures that both the entity and its token
            // are non-null here.
            UserOauthEntity userOauthEntity2 = userOauth;
            Intrinsics.checkNotNull(userOauthEntity2);
            String token2 = userOauthEntity2.getToken();
            Intrinsics.checkNotNull(token2);
            HttpMaster.INSTANCE.request(new ValidateTokenRequest(token2), new TokenCheckCallback());
            return;
        }
        FMLog.INSTANCE.infoWithTag("AccountModel", "oauth is null, token invalid");
        userOauth = null;
        logout(false);
    }

    public final void fetchUserProfile( ResultCallback<UserProfile> resultCallback) {
        UserDetailRequest requester = new UserDetailRequest(false, 1, null);
        // Uses the ONLY_NET cache policy; the wrapper merges the result into the stored entity.
        HttpMaster.INSTANCE.request(requester, CachePolicy.ONLY_NET, new ProfileCallback(resultCallback));
    }

    /**
     * VIP when the vip flag is above zero and the expiry in seconds is later than now, or when the
     * expiry is -1 whatever the flag. For example, vip 1 with expiry now+60 is true, vip 0 with
     * expiry -1 is true, and vip 1 with expiry 0 is false. A null entity gives false.
     */
    public final boolean isVipOf( UserOauthEntity userOauthEntity) {
        boolean z = false;
        if (userOauthEntity == null ? false : userOauthEntity.getVip() > 0) {
            // The expiry is compared with the current time in whole seconds, so it must be stored
            // in seconds.
            if ((userOauthEntity == null ? 0L : userOauthEntity.getVipExpireTime()) > System.currentTimeMillis() / 1000) {
                z = true;
            }
        }
        if (z) {
            return true;
        }
        if (userOauthEntity != null && userOauthEntity.getVipExpireTime() == -1) {
            return true;
        }
        return false;
    }

    public final boolean isVip() {
        return isVipOf(userOauth);
    }

    /**
     * Bit 1 of mask means showToast was omitted and becomes false.
     */
    public static /* synthetic */ void logout$default(AccountModel accountModel, boolean showToast, int mask, Object marker) {
        if ((mask & 1) != 0) {
            showToast = false;
        }
        accountModel.logout(showToast);
    }

    /**
     * showToast marks the logout event as handled and shows a toast. Memory, auth state, database
     * entry and file are all cleared before the event is posted.
     */
    public final void logout(boolean showToast) {
        userOauth = null;
        AuthManager.INSTANCE.setAuthInfo(null);
        AuthManager.INSTANCE.setAuthState(AuthState.NOT_LOGIN);
        DbCacheHelper.instance.remove(R.string.db_fm_account);
        FileCacheManager.INSTANCE.deleteCacheFile("/account/user_oauth");
        LoginEvent loginEvent = new LoginEvent(2);
        // The handled flag carries showToast, so receivers can tell whether this call shows its
        // own toast.
        loginEvent.setHandled(showToast);
        EventBus.getDefault().post(loginEvent);
        if (showToast) {
            ToastUtils.showText(ResourceUtil.getString(R.string.login_logout));
        }
    }

    /**
     * Does nothing when no one is signed in. Otherwise it sets vip to 1 and the expiry to 300
     * seconds ahead, so at 1000 s the expiry becomes 1300 and isVip stays true until then, unless
     * a profile refresh overwrites these fields first. The change is saved to file and a
     * LoginEventMarker is posted.
     */
    public final void grantTemporaryVip() {
        UserOauthEntity userOauthEntity = userOauth;
        if (userOauthEntity == null) {
            return;
        }
        userOauthEntity.setVip(1);
        userOauthEntity.setVipExpireTime((System.currentTimeMillis() / 1000) + 300);
        INSTANCE.saveUserOauth(userOauthEntity);
        EventBus.getDefault().post(new LoginEventMarker());
    }

    /**
     * Sets LOGINING before the request, and LoginCallback later moves the state to SUCCESS or
     * FAILED. The token is masked in the log.
     */
    public final void loginWithThirdParty( ELoginType thirdType,  String token, String nickname, String avatar, String userInfo,  IUserLoginListener listener) {
        AuthManager.INSTANCE.setAuthState(AuthState.LOGINING);
        ThirdLoginRequest thirdLoginRequest = new ThirdLoginRequest(thirdType, token, nickname, avatar, userInfo);
        FMLog.INSTANCE.debugWithTag("AccountModel", "token=***");
        DevConfig.INSTANCE.setDomainOverride(token);
        HttpMaster.INSTANCE.request(thirdLoginRequest, new LoginCallback(listener, thirdType));
    }

    /**
     * Copies the profile fields onto the stored entity in place and saves it; with no signed-in
     * entity the profile is dropped. Token and user id are not touched.
     */
    private final void updateProfileFields(UserProfile userProfile) {
        UserOauthEntity userOauthEntity = userOauth;
        if (userOauthEntity != null) {
            userOauthEntity.setVip(userProfile.getVip());
            userOauthEntity.setVipExpireTime(userProfile.getVipExpireTime());
            userOauthEntity.setGender(userProfile.getGender());
            userOauthEntity.setTotalCoin(userProfile.getTotalCoin());
            userOauthEntity.setAvatar(userProfile.getAvatar());
            userOauthEntity.setNickname(userProfile.getNickName());
            userOauthEntity.setBirthday(userProfile.getBirthday());
            userOauthEntity.setHadBindFriend(userProfile.isBindedFriend());
            userOauthEntity.setSignature(userProfile.getSignature());
            INSTANCE.saveUserOauth(userOauthEntity);
        }
    }

    /**
     * Writes to the same path that the static initializer reads and logout deletes.
     */
    public final void saveUserOauth( UserOauthEntity oauthEntity) {
        FMLog.INSTANCE.debugWithTag("AccountModel", "updateUserOauthCache: " + oauthEntity);
        FileCacheManager.INSTANCE.saveToFile(oauthEntity, "/account/user_oauth");
    }

    public final void reset() {
    }

    static {
        // Runs when the class is first used. The callback stores the entity it receives, marks
        // loading as done, posts LoginEvent(3), and runs a deferred checkToken if one was asked
        // for.
        FileCacheManager.INSTANCE.readFromFile("/account/user_oauth", UserOauthEntity.class, new Function1<UserOauthEntity, Unit>() {
            @Override
            public Unit invoke(UserOauthEntity userOauthEntity) {
                FMLog.INSTANCE.infoWithTag("AccountModel", "AccountModel init checkToken=" + tokenCheckPending + ", " + userOauthEntity);
                userOauth = userOauthEntity;
                oauthLoaded = true;
                EventBus.getDefault().post(new LoginEvent(3));
                if (tokenCheckPending) {
                    // Cleared before the call so the deferred check runs only once.
                    tokenCheckPending = false;
                    AccountModel.INSTANCE.checkToken();
                }
                return Unit.INSTANCE;
            }
        });
    }


}
