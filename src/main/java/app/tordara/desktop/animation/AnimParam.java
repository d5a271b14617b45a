package app.tordara.desktop.animation;

import android.graphics.drawable.BitmapDrawable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable snapshot of one frame: position, drawable, mirror flag, vertical flip flag and rotation.
 */
public final class AnimParam {

    public final BitmapDrawable drawable;
    public final boolean flipped;
    public final boolean flippedVertically;
    public final float rotation;
    public final int x;
    public final int y;

    public AnimParam(int x, int y, BitmapDrawable bitmapDrawable, boolean flipped, boolean flippedVertically, float rotation) {
        this.x = x;
        this.y = y;
        drawable = bitmapDrawable;
        this.flipped = flipped;
        this.flippedVertically = flippedVertically;
        this.rotation = rotation;
    }

    public final BitmapDrawable getDrawable() {
        return drawable;
    }

    public final boolean isFlipped() {
        return flipped;
    }

    public final boolean isFlippedVertically() {
        return flippedVertically;
    }

    public final float getRotation() {
        return rotation;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    // Arguments whose bit is set in mask take their default value
    public AnimParam(int x, int y, BitmapDrawable bitmapDrawable, boolean flipped, boolean flippedVertically, float rotation, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x3 sets x and y to 0 and keeps the rest. Mask 0x10 forces flippedVertically to
        // false.
        this((mask & 1) != 0 ? 0 : x, (mask & 2) != 0 ? 0 : y, (mask & 4) != 0 ? null : bitmapDrawable, (mask & 8) != 0 ? false : flipped,
                (mask & 0x10) == 0 ? flippedVertically : false, (mask & 0x20) != 0 ? 0.0F : rotation);
    }
}
