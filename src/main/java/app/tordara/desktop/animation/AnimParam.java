package app.tordara.desktop.animation;

import android.graphics.drawable.BitmapDrawable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable snapshot of one frame: position, drawable, flip flag, lock flag and speed.
 */
public final class AnimParam {

    public final BitmapDrawable drawable;
    public final boolean flipped;
    public final boolean locked;
    public final float speed;
    public final int x;
    public final int y;

    public AnimParam(int x, int y, BitmapDrawable bitmapDrawable, boolean flipped, boolean locked, float speed) {
        this.x = x;
        this.y = y;
        drawable = bitmapDrawable;
        this.flipped = flipped;
        this.locked = locked;
        this.speed = speed;
    }

    public final BitmapDrawable getDrawable() {
        return drawable;
    }

    public final boolean isFlipped() {
        return flipped;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final float getSpeed() {
        return speed;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    // Arguments whose bit is set in mask take their default value
    public AnimParam(int x, int y, BitmapDrawable bitmapDrawable, boolean flipped, boolean locked, float speed, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x3 sets x and y to 0 and keeps the rest. Mask 0x10 forces locked to
        // false.
        this((mask & 1) != 0 ? 0 : x, (mask & 2) != 0 ? 0 : y, (mask & 4) != 0 ? null : bitmapDrawable, (mask & 8) != 0 ? false : flipped,
                (mask & 0x10) == 0 ? locked : false, (mask & 0x20) != 0 ? 0.0F : speed);
    }
}
