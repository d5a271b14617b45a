/*
 * Carries one ad entry mapped by Gson, where the keys url and pic1 fill linkUrl and picUrl.
 */
package tordara.detail;

import com.google.gson.annotations.SerializedName;

public final class TordaraAd {

    @SerializedName("ad_id")
    public int adId;

    @SerializedName("petGroupId")
    public String petGroupId;

    @SerializedName("petId")
    public String petId;

    @SerializedName("url")
    public String linkUrl;

    @SerializedName("category_id")
    public String categoryId;

    @SerializedName("pic1")
    public String picUrl;

    public final int getAdId() {
        return this.adId;
    }

    public final String getPetId() {
        return this.petId;
    }

    public final String getPicUrl() {
        return this.picUrl;
    }

    public final String getLinkUrl() {
        return this.linkUrl;
    }

    /**
     * Gives petGroupId, petId and categoryId empty-string defaults. adId stays 0, and linkUrl and
     * picUrl stay null until set.
     */
    public TordaraAd() {
        this.petGroupId = "";
        this.petId = "";
        this.categoryId = "";
    }
}
