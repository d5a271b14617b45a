/*
 * Gson and Serializable model of an item's action set. It holds a file-info object, a rolled flag,
 * a dialogue and four direction lists. The lists start empty and their element type is left open.
 * isValid is the check that TordaraData.isActionValid relies on.
 */
package com.dorrolia.tordara.lite.tordara.api.pojo;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

import java.io.Serializable;
import java.util.List;

public final class TordaraActionList implements Serializable {
    @SerializedName("actionFileInfo")
    private TordaraActionFile actionFileInfo;

    @SerializedName("rolled")
    private boolean rolled;

    /**
     * The JSON key "petDialogue" fills the tordaraDialogue field.
     */
    @SerializedName("petDialogue")
    private TordaraDialogue tordaraDialogue;

    /**
     * Element type is a wildcard, so Gson fills these lists without a specific element class.
     */
    @SerializedName("topActionList")
    private List<?> topActionList = CollectionsKt.emptyList();

    @SerializedName("bottomActionList")
    private List<?> bottomActionList = CollectionsKt.emptyList();

    @SerializedName("leftActionList")
    private List<?> leftActionList = CollectionsKt.emptyList();

    @SerializedName("rightActionList")
    private List<?> rightActionList = CollectionsKt.emptyList();

    public TordaraActionList() {
    }

    public final TordaraActionFile getActionFileInfo() {
        return actionFileInfo;
    }

    public final List<?> getBottomActionList() {
        return bottomActionList;
    }

    public final List<?> getLeftActionList() {
        return leftActionList;
    }

    public final List<?> getRightActionList() {
        return rightActionList;
    }

    public final boolean getRolled() {
        return rolled;
    }

    public final TordaraDialogue getTordaraDialogue() {
        return tordaraDialogue;
    }

    public final List<?> getTopActionList() {
        return topActionList;
    }

    /**
     * True only when all four direction lists are non-empty and actionFileInfo is set; rolled and
     * the dialogue are not checked. For example, a one-element top, bottom and left list with an
     * empty right list gives false. A list set to null through a setter makes this throw
     * NullPointerException.
     */
    public final boolean isValid() {
        return !topActionList.isEmpty() && !bottomActionList.isEmpty() && !leftActionList.isEmpty() && !rightActionList.isEmpty() && actionFileInfo != null;
    }

    /**
     * Accepts null, which makes isValid return false.
     */
    public final void setActionFileInfo(TordaraActionFile actionFile) {
        this.actionFileInfo = actionFile;
    }

    public final void setBottomActionList(List<?> list) {
        this.bottomActionList = list;
    }

    public final void setLeftActionList(List<?> list) {
        this.leftActionList = list;
    }

    public final void setRightActionList(List<?> list) {
        this.rightActionList = list;
    }

    public final void setRolled(boolean rolled) {
        this.rolled = rolled;
    }

    public final void setTordaraDialogue(TordaraDialogue tordaraDialogue) {
        this.tordaraDialogue = tordaraDialogue;
    }

    public final void setTopActionList(List<?> list) {
        this.topActionList = list;
    }
}
