/*
 * Holds a Gson-read list page, with categories of ads from the key category and TordaraData
 * entries from petList. expanded has no key annotation, so Gson uses its field name.
 */
package tordara.detail;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class TordaraListResponse {

    @SerializedName("category")
    public List<TordaraCategory> categories;

    @SerializedName("petList")
    public List<TordaraData> petList;

    public boolean expanded;

    public final List<TordaraCategory> getCategories() {
        return this.categories;
    }

    public final List<TordaraData> getPetList() {
        return this.petList;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
