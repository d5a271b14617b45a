/*
 * Gson and Serializable model of one action: its name, a file count and the list of file names.
 * Gson uses the implicit no-argument constructor, so fileName starts empty while actionName and
 * fileCount start null.
 */
package com.dorrolia.tordara.lite.tordara.api.pojo;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

import java.io.Serializable;
import java.util.List;

public final class TordaraActionFileInfo implements Serializable {
    @SerializedName("actionName")
    private String actionName;

    /**
     * Boxed Integer, so it stays null when the JSON omits it; unboxing that null into an int
     * throws NullPointerException.
     */
    @SerializedName("fileCount")
    private Integer fileCount;

    @SerializedName("fileName")
    private List<String> fileName = CollectionsKt.emptyList();

    public final String getActionName() {
        return actionName;
    }

    public final Integer getFileCount() {
        return fileCount;
    }

    public final List<String> getFileName() {
        return fileName;
    }

    public final void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public final void setFileCount(Integer fileCount) {
        this.fileCount = fileCount;
    }

    /**
     * Accepts any list, including null, which replaces the empty default.
     */
    public final void setFileName(List<String> list) {
        this.fileName = list;
    }
}
