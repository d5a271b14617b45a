/*
 * Holds a window's position and size in pixels as plain mutable fields, with value equality over
 * all four numbers.
 */
package app.floating.window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

/**
 * 桌宠窗口的位置与大小
 */
public final class WindowInfo {
    /**
     * The fields are public, so width and height, which have no setters, can still be changed by
     * direct assignment.
     */
    public int x;
    public int y;
    public int width;
    public int height;

    public WindowInfo(@Px int x, @Px int y, @Px int width, @Px int height) {
        super();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Px
    public final int getX() {
        return x;
    }

    @Px
    public final int getY() {
        return y;
    }

    @Px
    public final int getWidth() {
        return width;
    }

    @Px
    public final int getHeight() {
        return height;
    }

    public final void setX(@Px int x) {
        this.x = x;
    }

    public final void setY(@Px int y) {
        this.y = y;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WindowInfo)) {
            return false;
        } else {
            WindowInfo another = (WindowInfo) other;
            if (this.x != another.x) {
                return false;
            } else if (this.y != another.y) {
                return false;
            } else if (this.width != another.width) {
                return false;
            } else {
                return this.height == another.height;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the order x, y, width, height; for (1,2,3,4) this
        // gives 1*31+2=33, then 33*31+3=1026, then 1026*31+4=31810. Every field is mutable, so
        // changing one after the object is stored in a hash-based collection changes its hash.
        int result = this.x;
        result = result * 31 + this.y;
        result = result * 31 + this.width;
        result = result * 31 + this.height;
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "TordaraWindowInfo(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ')';
    }
}
