/*
 * Receives the result of the profile fetch started by MemberSubscribeViewModel.fetchUserProfile
 * and only logs, under that view model's tag, whether it succeeded or failed.
 */
package app.shop.member;

import app.http.callback.ResultCallback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.dorrolia.baseutil.log.FMLog;

import user.profile.UserProfile;

public final class UserProfileCallback implements ResultCallback<UserProfile> {

    @Override
    public void onError(DataFrom from, HttpErrorRsp httpErrorRsp) {
        FMLog.INSTANCE.infoWithTag("MemberSubscribeViewModel", "getUserProfile failed");
    }

    @Override
    public void onSuccess(DataFrom from, UserProfile userProfile) {
        FMLog.INSTANCE.infoWithTag("MemberSubscribeViewModel", "getUserProfile success");
    }

}
