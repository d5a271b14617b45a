/*
 * Gson and Serializable model of an item's action files, grouped under three keys. The lists are
 * final with no setters, and the no-argument constructor starts each one empty, so a JSON object
 * without a key leaves an empty list rather than null.
 */
package com.dorrolia.tordara.lite.tordara.api.pojo;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

import java.io.Serializable;
import java.util.List;

public final class TordaraActionFile implements Serializable {
    @SerializedName("absorption")
    private final List<TordaraActionFileInfo> absorption = CollectionsKt.emptyList();

    @SerializedName("normal")
    private final List<TordaraActionFileInfo> normal = CollectionsKt.emptyList();

    @SerializedName("random")
    private final List<TordaraActionFileInfo> random = CollectionsKt.emptyList();

    public TordaraActionFile() {
    }

    public final List<TordaraActionFileInfo> getAbsorption() {
        return absorption;
    }

    public final List<TordaraActionFileInfo> getNormal() {
        return normal;
    }

    public final List<TordaraActionFileInfo> getRandom() {
        return random;
    }
}
