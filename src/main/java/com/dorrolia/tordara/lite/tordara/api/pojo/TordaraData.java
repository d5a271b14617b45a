/*
 * Gson and Serializable model of one tordara item. id and groupId are fixed at construction.
 * Alongside them are a name, an author, image and resource URLs, a tag list, flags for purchase,
 * locks, vip, new and hot, and an actionBean holding the item's animation actions. Every
 * constructor path ends in the two-argument one, so petTags starts empty and actionBean starts as
 * a fresh TordaraActionList. update merges newer content into an existing instance without
 * changing its identity, and isActionValid delegates to the action list.
 */
package com.dorrolia.tordara.lite.tordara.api.pojo;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;
import java.util.List;

public final class TordaraData implements Serializable {
    @SerializedName("actionBean")
    private TordaraActionList actionBean;

    @SerializedName("author")
    private String author;

    @SerializedName("bigImgUrl")
    private String bigImgUrl;

    @SerializedName("buyed")
    private boolean buyed;

    @SerializedName("hoted")
    private boolean hoted;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("locked")
    private boolean locked;

    @SerializedName("loginLocked")
    private boolean loginLocked;

    @SerializedName("motionBuyed")
    private boolean motionBuyed;
    @SerializedName("name")
    private String name;
    @SerializedName("needvip")
    private boolean needVip;
    @SerializedName("newed")
    private boolean newed;
    /**
     * The JSON key "petGroupId" fills groupId. Both ids are final with no setter, and update
     * leaves them untouched.
     */
    @SerializedName("petGroupId")
    private final String groupId;
    @SerializedName("id")
    private final String id;
    /**
     * The JSON key "petTags"; the constructor starts it as an immutable empty list.
     */
    @SerializedName("petTags")
    private List<String> petTags;
    @SerializedName("resourcesUrl")
    private String resourcesUrl;

    @SerializedName("shareLocked")
    private boolean shareLocked;

    @SerializedName("smallImgUrl")
    private String smallImgUrl;

    @SerializedName("source")
    private String source;

    /**
     * Mask 3 is 1|2, so both id and groupId become "" rather than null.
     */
    public TordaraData() {
        this(null, null, 3, null);
    }

    public TordaraData(String id, String groupId) {
        this.id = id;
        this.groupId = groupId;
        this.petTags = CollectionsKt.emptyList();
        // A new TordaraActionList has empty direction lists and no file info, so isActionValid is
        // false until a valid action set is set or deserialized.
        this.actionBean = new TordaraActionList();
    }

    public /* synthetic */ TordaraData(String id, String groupId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 replaces id with "" and bit 2 replaces groupId with "".
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : groupId);
    }

    public final TordaraActionList getActionBean() {
        return this.actionBean;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getBigImgUrl() {
        return this.bigImgUrl;
    }

    public final boolean getBuyed() {
        return this.buyed;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final boolean getHoted() {
        return this.hoted;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final boolean getLocked() {
        return this.locked;
    }

    public final boolean getLoginLocked() {
        return this.loginLocked;
    }

    public final boolean getMotionBuyed() {
        return this.motionBuyed;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getNeedVip() {
        return this.needVip;
    }

    public final boolean getNewed() {
        return this.newed;
    }

    public final List<String> getPetTags() {
        return this.petTags;
    }

    public final String getResourcesUrl() {
        return this.resourcesUrl;
    }

    public final boolean getShareLocked() {
        return this.shareLocked;
    }

    public final String getSmallImgUrl() {
        return this.smallImgUrl;
    }

    public final String getSource() {
        return this.source;
    }

    /**
     * Throws NullPointerException if actionBean was set to null through setActionBean or by a JSON
     * null.
     */
    public final boolean isActionValid() {
        return this.actionBean.isValid();
    }

    public final void setActionBean(TordaraActionList actionList) {
        this.actionBean = actionList;
    }

    public final void setAuthor(String author) {
        this.author = author;
    }

    public final void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public final void setBuyed(boolean buyed) {
        this.buyed = buyed;
    }

    public final void setHoted(boolean hoted) {
        this.hoted = hoted;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final void setLoginLocked(boolean loginLocked) {
        this.loginLocked = loginLocked;
    }

    public final void setMotionBuyed(boolean motionBuyed) {
        this.motionBuyed = motionBuyed;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNeedVip(boolean needVip) {
        this.needVip = needVip;
    }

    public final void setNewed(boolean newed) {
        this.newed = newed;
    }

    public final void setPetTags(List<String> list) {
        this.petTags = list;
    }

    public final void setResourcesUrl(String resourcesUrl) {
        this.resourcesUrl = resourcesUrl;
    }

    public final void setShareLocked(boolean shareLocked) {
        this.shareLocked = shareLocked;
    }

    public final void setSmallImgUrl(String smallImgUrl) {
        this.smallImgUrl = smallImgUrl;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    /**
     * Copies every content field from newTordaraData but keeps this object's id and groupId.
     * petTags and actionBean are shared by reference, not copied, so later changes through either
     * object show in both. A null argument throws NullPointerException.
     */
    public final void update(TordaraData newTordaraData) {
        // Fields are copied without null checks, so a null name or URL in newTordaraData
        // overwrites a value this object already had.
        this.author = newTordaraData.author;
        this.name = newTordaraData.name;
        this.source = newTordaraData.source;
        this.newed = newTordaraData.newed;
        this.hoted = newTordaraData.hoted;
        this.petTags = newTordaraData.petTags;
        this.resourcesUrl = newTordaraData.resourcesUrl;
        this.buyed = newTordaraData.buyed;
        this.imageUrl = newTordaraData.imageUrl;
        this.bigImgUrl = newTordaraData.bigImgUrl;
        this.smallImgUrl = newTordaraData.smallImgUrl;
        this.needVip = newTordaraData.needVip;
        this.locked = newTordaraData.locked;
        this.shareLocked = newTordaraData.shareLocked;
        this.loginLocked = newTordaraData.loginLocked;
        this.motionBuyed = newTordaraData.motionBuyed;
        this.actionBean = newTordaraData.actionBean;
    }
}
