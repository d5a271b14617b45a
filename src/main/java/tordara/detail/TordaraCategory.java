/*
 * Groups a list of TordaraAd entries under one category, with its title, type, show count and
 * divider flag, all mapped by Gson from keys of the same names.
 */
package tordara.detail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TordaraCategory {

    @SerializedName("data")
    public List<TordaraAd> data;

    @SerializedName("hasDivider")
    public boolean hasDivider;


    @SerializedName("category")
    public String category;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public int type;

    @SerializedName("showCount")
    public int showCount;

    public final int getShowCount() {
        return this.showCount;
    }

    public final int getType() {
        return this.type;
    }

    public final List<TordaraAd> getData() {
        return this.data;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isHasDivider() {
        return this.hasDivider;
    }

    /**
     * isHasDivider reports true unless the flag is set to false. data gets no default, so getData
     * returns null until a list is set.
     */
    public TordaraCategory() {
        this.title = "";
        this.showCount = 0;
        this.category = "";
        this.hasDivider = true;
    }
}
