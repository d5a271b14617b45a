/*
 * Gson and Serializable model of what an item can say: a list of content strings, a list of voice
 * entries and an int probability. When the JSON omits keys, the no-argument constructor leaves
 * empty lists and a probability of 5.
 */
package com.dorrolia.tordara.lite.tordara.api.pojo;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;

import java.io.Serializable;
import java.util.List;

public final class TordaraDialogue implements Serializable {
    @SerializedName("content")
    private List<String> content = CollectionsKt.emptyList();

    /**
     * Defaults to 5 because Gson runs the no-argument constructor, and its field initializers,
     * before filling keys.
     */
    @SerializedName("probability")
    private int probability = 5;

    @SerializedName("voice")
    private List<String> voice = CollectionsKt.emptyList();

    public TordaraDialogue() {
    }

    public final List<String> getContent() {
        return content;
    }

    public final int getProbability() {
        return probability;
    }

    public final List<String> getVoice() {
        return voice;
    }

    public final void setContent(List<String> list) {
        this.content = list;
    }

    public final void setProbability(int probability) {
        this.probability = probability;
    }

    /**
     * Accepts null, which replaces the immutable empty default.
     */
    public final void setVoice(List<String> list) {
        this.voice = list;
    }
}
