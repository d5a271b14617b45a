/*
 * Holds how one tordara item is animated: the item itself, its size in pixels, alpha, speed
 * factor, and a runtime drawable cache and atHome flag. Gson reads and writes only the annotated
 * fields under their given keys. The synthetic constructor supplies defaults for everything except
 * the item.
 */
package com.dorrolia.tordara.lite.tordara.api.pojo;

import app.display.DensityUtil;
import tordara.detail.TordaraDrawableCache;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

/**
 * Only tordara, size, alpha and speed are serialized. drawableData and atHome are transient, so
 * after deserializing they come back as null and false.
 */
public final class AnimTordaraAttr implements Serializable {
    /**
     * Set to 255 when defaulted by the synthetic constructor.
     */
    @SerializedName("alpha")
    private int alpha;
    /**
     * Final and without a setter, so the item is fixed once the object is built.
     */
    @SerializedName("tordara")
    private final TordaraData tordara;
    @SerializedName("size")
    private int size;
    @SerializedName("speed")
    private float speed;

    public transient TordaraDrawableCache drawableData;
    public transient boolean atHome;

    public AnimTordaraAttr(TordaraData tordara, int size, int alpha, float speed, TordaraDrawableCache drawableData, boolean atHome) {
        this.tordara = tordara;
        this.size = size;
        this.alpha = alpha;
        this.speed = speed;
        this.drawableData = drawableData;
        this.atHome = atHome;
    }

    /**
     * Each mask bit replaces one argument with its default. 2 gives size dp2px(60), 4 gives alpha
     * 255, 8 gives the NORMAL speed, 16 gives a null drawable and 32 gives atHome false. Bit 1 is
     * unused, so tordara is always taken as given. For example, mask 62 (2+4+8+16+32) keeps only
     * tordara.
     */
    public /* synthetic */ AnimTordaraAttr(TordaraData tordaraData, int size, int alpha, float speed, TordaraDrawableCache tordaraDrawableCache, boolean atHome, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(tordaraData,
                (mask & 2) != 0 ? DensityUtil.dp2px(60) : size,
                (mask & 4) != 0 ? 255 : alpha,
                (mask & 8) != 0 ? TordaraAnimSpeed.NORMAL.getSpeed() : speed,
                (mask & 16) != 0 ? null : tordaraDrawableCache,
                (mask & 32) != 0 ? false : atHome);
    }

    public final int getAlpha() {
        return this.alpha;
    }

    public final boolean getAtHome() {
        return this.atHome;
    }

    public final TordaraDrawableCache getDrawableData() {
        return this.drawableData;
    }

    public final TordaraData getTordara() {
        return this.tordara;
    }

    /**
     * Throws NullPointerException when the object was built with a null tordara.
     */
    public final String getTordaraId() {
        return this.tordara.getId();
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * The speed is a float copied when the object is built, so a later TordaraAnimSpeed.setSpeed
     * call does not change objects that already exist.
     */
    public final float getSpeed() {
        return this.speed;
    }

    public final void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public final void setAtHome(boolean atHome) {
        this.atHome = atHome;
    }

    public final void setDrawableData(TordaraDrawableCache tordaraDrawableData) {
        this.drawableData = tordaraDrawableData;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
    }
}
