/*
 * Gson maps a user detail response onto these public fields through their SerializedName keys, and
 * the getters return them unchanged. The nickname key is nick_name with an underscore, unlike the
 * camelCase keys of the other fields.
 */
package user.profile;

import com.google.gson.annotations.SerializedName;

public final class UserProfile {
    // 用户性别
    @SerializedName("gender")
    public int gender;
    // 用户昵称
    @SerializedName("nick_name")
    public String nickName;
    // 用户头像
    @SerializedName("avatar")
    public String avatar;
    // 总金币
    @SerializedName("totalCoin")
    public double totalCoin;
    // 是否是绑定过好友的用户
    @SerializedName("bindedFriend")
    public boolean bindedFriend;
    @SerializedName("vip")
    public int vip;
    /**
     * Kept as the raw number from the response, with no unit conversion here.
     */
    @SerializedName("vipExpireTime")
    public long vipExpireTime;
    /**
     * Kept as the raw string from the response; no date parsing happens here.
     */
    @SerializedName("birthday")
    public String birthday;
    // 个人签名
    @SerializedName("signature")
    public String signature;

    public int getGender() {
        return this.gender;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public double getTotalCoin() {
        return this.totalCoin;
    }

    public boolean isBindedFriend() {
        return this.bindedFriend;
    }

    public int getVip() {
        return this.vip;
    }

    public long getVipExpireTime() {
        return this.vipExpireTime;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getSignature() {
        return this.signature;
    }

    @Override
    public String toString() {
        // Only vip, nickname, avatar and vipExpireTime appear here; gender, coins, the friend
        // flag, birthday and signature are left out.
        return "vip=" + this.vip + ", nickname=" + this.nickName + ", avatar=" + this.avatar + ", vipExpireTime=" + this.vipExpireTime;
    }
}
