/*
 * Base for jumps that start at some height and fall to the floor. setPosition records the start
 * point. getDuration then picks the jump height, upward speed and horizontal speed. createFrame
 * computes each position from elapsed time: x comes from the subclass's computeX, and y follows a
 * parabola under getGravity. canContinue clamps any position that leaves the bounds and ends the
 * jump. A floor overshoot of up to the margin is allowed.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.baseutil.log.FMLog;

import java.util.ArrayList;

import app.tordara.desktop.animation.AnimParam;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;

public abstract class ParabolicJumpBehavior extends TordaraBehavior {
    /**
     * Set only by getDuration; createFrame reads it, so it is 0 until getDuration has run.
     */
    public float upSpeed;
    /**
     * Picked by getDuration; subclasses multiply it by elapsed seconds in computeX.
     */
    public int horSpeed;
    public int startX;
    public int startY;
    /**
     * Returned by getDelay and not assigned in this class, so it stays at the long default of 0.
     */
    public long delay;

    public abstract int computeX(float elapsedSeconds);

    public static final ParabolicJumpBehavior.Companion Companion = new ParabolicJumpBehavior.Companion((DefaultConstructorMarker)null);

    public ParabolicJumpBehavior(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
    }

    @Override
    public void setPosition(int posX, int posY, float configSpeed) {
        // The start point must be recorded before getDuration, which measures the fall from
        // startY.
        this.startX = posX;
        this.startY = posY;
        super.setPosition(posX, posY, configSpeed);
    }

    public final int pickHorSpeed() {
        // Rolls 0–6 (70%) give 100–399, rolls 7–8 (20%) give 300–599, and roll 9 (10%) gives
        // 500–999, because nextInt's upper bound is exclusive.
        int roll = Random.Default.nextInt(10);
        if (roll < 7) {
            return Random.Default.nextInt(100, 400);
        } else if (roll < 9) {
            return Random.Default.nextInt(300, 600);
        } else {
            return Random.Default.nextInt(500, 1000);
        }
    }

    public int pickJumpHeight() {
        int roll = Random.Default.nextInt(10);
        // With a 70% chance, and only when the start is at least a quarter of the way down, the
        // height is random below sqrt(startY / 3). Otherwise the jump has no rise. For example,
        // startY 1200 gives a height from 0 to 19.
        return roll >= 3 && this.startY >= this.getMaxY() / 4 ? Random.Default.nextInt(0, (int)(float)Math.sqrt((float)this.startY / 3.0F)) : 0;
    }

    public final int getHorSpeed() {
        return this.horSpeed;
    }

    public final int getStartX() {
        return this.startX;
    }

    public final int getMargin() {
        // One ninth of the frame height; it sets how far below the maximum y the jump may go.
        return this.getFrameHeight() / 9;
    }

    @Override
    public AnimParam createFrame(int elapsedMillis, int frameDelay, float gravity) {
        BitmapDrawable drawable = !this.getFrames().isEmpty() ? this.getFrames().get(0) : null;
        float elapsedSeconds = (float)elapsedMillis / (float)1000;
        this.setPosX(this.computeX(elapsedSeconds));
        // Rise = v·t − g·t²/2. For example, upSpeed 179 at t = 0.1 s gives 17.9 − 5 = 12, so y is
        // startY − 12; a negative rise moves y below the start.
        int rise = (int)(this.upSpeed * elapsedSeconds - this.getGravity() * elapsedSeconds * elapsedSeconds / (float)2);
        this.setPosY(this.startY - rise);
        return new AnimParam(this.getPosX(), this.getPosY(), drawable, this.isMirrored(), false, 0.0F, 48, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean canContinue() {
        // The first bound crossed is clamped in order: left, right, top, then bottom plus margin.
        // Any crossing stops the animation.
        boolean b;
        if (this.getPosX() < this.getMinX()) {
            this.setPosX(this.getMinX());
            b = false;
        } else if (this.getPosX() > this.getMaxX()) {
            this.setPosX(this.getMaxX());
            b = false;
        } else if (this.getPosY() < this.getMinY()) {
            this.setPosY(this.getMinY());
            b = false;
        } else if (this.getPosY() > this.getMaxY() + this.getMargin()) {
            this.setPosY(this.getMaxY() + this.getMargin());
            b = false;
        } else {
            b = true;
        }

        return b;
    }

    @Override
    public void clampToBounds() {
        super.clampToBounds();
        // In state 3, y settles on the floor at the maximum y, removing any margin overshoot.
        if (this.getState() == 3) {
            this.setPosY(this.getMaxY());
        }
    }

    @Override
    public long getDuration(float scale) {
        // time up to the apex plus time down to the floor
        this.upSpeed = (float)Math.sqrt((double)(2 * this.pickJumpHeight()) * (double)this.getGravity());
        float upDuration = this.upSpeed / this.getGravity();
        // Fall from startY to the floor plus margin: t = sqrt(2d/g). For example, maxY 1000,
        // margin 10 and startY 600 give sqrt(0.82) ≈ 0.906 s.
        float downDuration = (float)Math.sqrt((float)2 * ((float)(this.getMaxY() + this.getMargin()) - (float)this.startY) / this.getGravity());
        this.horSpeed = this.pickHorSpeed();
        FMLog.INSTANCE.debug((new StringBuilder()).append("upDuration=").append(upDuration).append(", downDuration=").append(downDuration).append(", upSpeed=").append(this.upSpeed).append(", horSpeed=").append(this.horSpeed).toString());
        // Seconds are converted to milliseconds and truncated; in the example with no rise, the
        // result is 905.
        return (long)((upDuration + downDuration) * (float)1000);
    }

    @Override
    public long getDelay() {
        return this.delay;
    }

    @Override
    public float getGravity() {
        return 1000.0F;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
