/*
 * Holds the logged-in user's account data, filled from JSON by Gson through the SerializedName
 * keys, with a plain getter and setter for every field. It extends KvoSource, and avatar, nickname
 * and totalCoin carry KvoFieldAnnotation names, the keys under which those three fields are
 * observed. The setters shown only assign the field. toString prints a small subset of fields.
 */
package com.dorrolia.login.api.pojo;

import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation;
import com.google.gson.annotations.SerializedName;

import com.dorrolia.baseutil.event.kvo.KvoSource;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserOauthEntity extends KvoSource {

    /**
     * These strings are shared by the KvoFieldAnnotation tags below and by anything observing
     * these fields, so changing one changes the key observers must use.
     */
    public static final String KVO_NICKNAME = "kvo_nickname";
    public static final String KVO_AVATAR = "kvo_avatar";
    public static final String KVO_TOTAL_COIN = "kvo_total_coin";
    /**
     * Companion has no members beyond its constructors and is kept as one static instance.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Several Java names differ from their JSON keys (hadBindFriend from bindedFriend, nickname
     * from nick_name). Renaming a Java field leaves parsing unchanged, but editing a
     * SerializedName string changes which JSON key fills it.
     */
    @KvoFieldAnnotation(name = KVO_AVATAR)
    @SerializedName("avatar")
    private String avatar;

    /**
     * 生日
     */
    @SerializedName("birthday")
    private String birthday;

    /**
     * Kept as a raw int; this class gives its values no meaning.
     */
    @SerializedName("gender")
    private int gender;

    /**
     * 是否绑定过朋友
     */
    @SerializedName("bindedFriend")
    private boolean hadBindFriend;

    @SerializedName("invitationCode")
    private String invitationCode;

    /**
     * 上次登录时间
     */
    @SerializedName("last_login_time")
    private long lastLoginTime;

    @KvoFieldAnnotation(name = KVO_NICKNAME)
    @SerializedName("nick_name")
    private String nickname;

    /**
     * 个性签名
     */
    @SerializedName("signature")
    private String signature;

    /**
     * A plain int with no value meaning defined in this class, like gender and vip.
     */
    @SerializedName("status")
    private int status;

    /**
     * token
     */
    @SerializedName("token")
    private String token;

    /**
     * Held as a double, so fractional amounts keep their fraction, but sums of such values can
     * carry binary rounding error.
     */
    @KvoFieldAnnotation(name = KVO_TOTAL_COIN)
    @SerializedName("totalCoin")
    private double totalCoin;

    /**
     * 用户id
     */
    @SerializedName("user_id")
    private long userId;

    @SerializedName("vip")
    private int vip;

    /**
     * 会员过期时间
     */
    @SerializedName("vipExpireTime")
    private long vipExpireTime;

    public final String getAvatar() {
        return avatar;
    }

    public final String getBirthday() {
        return birthday;
    }

    public final int getGender() {
        return gender;
    }

    public final boolean getHadBindFriend() {
        return hadBindFriend;
    }

    public final String getInvitationCode() {
        return invitationCode;
    }

    public final long getLastLoginTime() {
        return lastLoginTime;
    }

    public final String getNickname() {
        return nickname;
    }

    public final String getSignature() {
        return signature;
    }

    public final int getStatus() {
        return status;
    }

    /**
     * Returns null when neither the parsed JSON nor setToken supplied a token, since the field
     * starts out null.
     */
    public final String getToken() {
        return token;
    }

    public final double getTotalCoin() {
        return totalCoin;
    }

    public final long getUserId() {
        return userId;
    }

    public final int getVip() {
        return vip;
    }

    public final long getVipExpireTime() {
        return vipExpireTime;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public final void setGender(int gender) {
        this.gender = gender;
    }

    public final void setHadBindFriend(boolean hadBindFriend) {
        this.hadBindFriend = hadBindFriend;
    }

    public final void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public final void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final void setTotalCoin(double totalCoin) {
        this.totalCoin = totalCoin;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public final void setVip(int vip) {
        this.vip = vip;
    }

    public final void setVipExpireTime(long vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }

    @Override
    public String toString() {
        // Only vip, nickname, avatar and vipExpireTime are printed. Token, user id and the
        // remaining fields are not part of the output.
        return "vip=" + vip + ", nickname=" + nickname + ", avatar=" + avatar + ", vipExpireTime=" + vipExpireTime;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor; the static Companion field passes null for the
         * marker.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
