/*
 * High vertical jump from the floor toward the top, drifting left or right. getDuration must run
 * first: it sets upSpeed, horSpeed, direction and mirroring. createFrame and computeX then follow
 * that choice. The jump ends on reaching the top or passing a side by the margin. Only top climbs
 * are offered afterward.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class JumpTopBehavior extends SideJumpBehavior {
    public final TordaraAnimType animType;
    /**
     * Set by getDuration to JUMP_LEFT or JUMP_RIGHT; computeX reads it to choose the sign of the
     * drift.
     */
    public TordaraAnimType direction;

    public JumpTopBehavior(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
        this.animType = TordaraAnimType.JUMP_TOP;
        this.direction = TordaraAnimType.JUMP_LEFT;
    }

    @Override
    public ArrayList<TordaraAnimType> getAllowedAnims() {
        return CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.CLIMB_LEFT, TordaraAnimType.CLIMB_RIGHT});
    }

    @Override
    public int getJumpHeight() {
        // Aiming 200 above the maximum y makes the arc's apex lie past the top, so the jump
        // reaches the top while still rising.
        return this.getMaxY() + 200;
    }

    @Override
    public int computeX(float elapsedSeconds) {
        int x;
        if (this.direction == TordaraAnimType.JUMP_LEFT) {
            x = this.getStartX() - (int)(this.getHorSpeed() * elapsedSeconds);
        } else {
            x = this.getStartX() + (int)(this.getHorSpeed() * elapsedSeconds);
        }

        return x;
    }

    // near the left edge always jump right, near the right edge always left, otherwise random
    public final boolean pickRight() {
        boolean result = false;
        // Example: bounds.right 1080 gives a threshold of 108. x 50 picks right, x between 108 and
        // maxX - 108 is random, and anything beyond picks left.
        if (this.getPosX() < this.getBounds().right / 10) {
            result = true;
        } else if (this.getPosX() <= this.getMaxX() - this.getBounds().right / 10) {
            result = Random.Default.nextBoolean();
        }

        return result;
    }

    @Override
    public boolean canContinue() {
        // Leaving either side by more than the margin ends the jump, as does reaching the minimum
        // y at the top.
        return this.getPosX() <= this.getMinX() - this.getMargin() ? false : (this.getPosX() >= this.getMaxX() + this.getMargin() ? false : this.getPosY() > this.getMinY());
    }

    @Override
    public void clampToBounds() {
        super.clampToBounds();
        if (this.getState() == 3) {
            // State 3 restores rotation 90, the same rotation ClimbRightBehavior sets.
            this.setRotation(90.0F);
        }

    }

    @Override
    public long getDuration(float scale) {
        // Example: maxY 1000 gives a height of 1200, so upSpeed = sqrt(2 × 1200 × 4000) ≈ 3098 and
        // the time to the apex is about 0.775 s.
        this.setUpSpeed((float) Math.sqrt((float) (2 * this.getJumpHeight()) * this.getGravity()));
        // The extra 0.3 s is added to the apex time. In the example above, the duration becomes
        // about 1.075 s, or 1074 ms.
        float upDuration = this.getUpSpeed() / this.getGravity() + (float)0.3;
        if (this.pickRight()) {
            this.direction = TordaraAnimType.JUMP_RIGHT;
            this.setMirrored(true);
            // The horizontal distance is a random int below the room to the right, less the
            // margin, and is never below a bound of 1. Dividing by upDuration covers that distance
            // within the jump.
            this.setHorSpeed(Random.Default.nextInt(Math.max(this.getMaxX() - this.getStartX() - this.getMargin(), 1)) / upDuration);
        } else {
            this.direction = TordaraAnimType.JUMP_LEFT;
            this.setMirrored(false);
            // The distance to the left is measured from the start x minus the margin, again with a
            // bound of at least 1.
            this.setHorSpeed(Random.Default.nextInt(Math.max(this.getStartX() - this.getMargin(), 1)) / upDuration);
        }

        return (long)(upDuration * (float)1000);
    }

    @Override
    public TordaraAnimType getAnimType() {
        return this.animType;
    }

    @Override
    public float getGravity() {
        // Four times the 1000 of the downward jumps, so the high jump is fast despite its height.
        return (float)4000;
    }
}
