/*
 * Base for jumps launched from the floor toward a side wall. setPosition records the start x.
 * getDuration must run before createFrame because it sets upSpeed and horSpeed. createFrame draws
 * y as a parabola measured up from the maximum y, with x from the subclass's computeX.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

import app.tordara.desktop.animation.AnimParam;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;

public abstract class SideJumpBehavior extends TordaraBehavior {
    public final float getUpSpeed() {
        return this.upSpeed;
    }

    public final void setUpSpeed(float upSpeed) {
        this.upSpeed = upSpeed;
    }

    public static final SideJumpBehavior.Companion Companion = new SideJumpBehavior.Companion((DefaultConstructorMarker)null);
    /**
     * Horizontal speed in units per second; getDuration sets it for the left and right jumps, and
     * JumpTopBehavior sets it itself.
     */
    public float horSpeed;
    public float upSpeed;

    public final float getHorSpeed() {
        return this.horSpeed;
    }

    public final void setHorSpeed(float horSpeed) {
        this.horSpeed = horSpeed;
    }

    /**
     * startY is recorded by setPosition but not read here; createFrame measures from the maximum y
     * instead.
     */
    public int startX;
    public int startY;
    public long delay;

    public abstract int computeX(float elapsedSeconds);

    public SideJumpBehavior(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
    }

    @Override
    public void setPosition(int posX, int posY, float configSpeed) {
        this.startX = posX;
        this.startY = posY;
        super.setPosition(posX, posY, configSpeed);
    }

    public int getJumpHeight() {
        // The height is random between a third and nine tenths of the bounds' bottom; for example,
        // bottom 1000 gives 333 to 899.
        return Random.Default.nextInt(this.getBounds().bottom / 3, this.getBounds().bottom * 9 / 10);
    }

    public final int getStartX() {
        return this.startX;
    }

    public final int getMargin() {
        // One eighth of the frame width; it is the allowed overshoot past a side and part of the
        // horizontal distance.
        return this.getFrameWidth() / 8;
    }

    @Override
    public AnimParam createFrame(int elapsedMillis, int frameDelay, float gravity) {
        BitmapDrawable drawable = !this.getFrames().isEmpty() ? this.getFrames().get(0) : null;
        float elapsedSeconds = (float)elapsedMillis / (float)1000;
        this.setPosX(this.computeX(elapsedSeconds));
        int rise = (int)(this.upSpeed * elapsedSeconds - this.getGravity() * elapsedSeconds * elapsedSeconds / (float)2);
        // The arc is measured from the floor at the maximum y, not from startY, so the jump always
        // starts at floor level.
        this.setPosY(this.getMaxY() - rise);
        return new AnimParam(this.getPosX(), this.getPosY(), drawable, this.isMirrored(), false, 0.0F, 48, (DefaultConstructorMarker)null);
    }

    @Override
    public long getDuration(float configSpeed) {
        float spdY = (float)Math.sqrt((double)(2 * this.getJumpHeight()) * (double)this.getGravity());
        this.upSpeed = spdY;
        // Flight time is the time to the apex plus 0.16–0.30 s. For example, height 400 gives
        // upSpeed ≈ 1265 and an apex time of 0.632 s; a roll of 10 then gives 0.832 s.
        float flyTime = Math.abs(this.upSpeed / this.getGravity() + (0.3F - (float)Random.Default.nextInt(15) / 100.0F));
        // horizontal distance to the far wall, covered within the flight time
        float spdX = this.getAnimType() == TordaraAnimType.JUMP_RIGHT ? (float)(this.getMaxX() + this.getMargin() - this.startX) : (float)(this.startX + this.getMargin());
        // For JUMP_RIGHT, the distance runs to maxX plus the margin; any other type measures to
        // −margin. For example, maxX 1000, margin 10 and startX 200 give 810 over 0.832 s ≈ 974
        // per second.
        this.horSpeed = spdX / flyTime;
        return (long)(flyTime * (float)1000);
    }

    @Override
    public long getDelay() {
        return this.delay;
    }

    @Override
    public float getGravity() {
        // Gravity is twice that of the downward jumps; it is used in both the launch speed and the
        // arc.
        return 2000.0F;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
