/*
 * Side jump launched from the floor toward the left wall. x decreases from the start x while
 * SideJumpBehavior supplies the vertical arc and timing. Only a left-edge climb may follow.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class JumpLeftBehavior extends SideJumpBehavior {
    public final TordaraAnimType animType;

    public JumpLeftBehavior(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
        this.animType = TordaraAnimType.JUMP_LEFT;
    }

    @Override
    public ArrayList<TordaraAnimType> getAllowedAnims() {
        return CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.LEFT_CLIMB_DOWN, TordaraAnimType.LEFT_CLIMB_UP});
    }

    @Override
    public int computeX(float elapsedSeconds) {
        return this.getStartX() - (int)((float)this.getHorSpeed() * elapsedSeconds);
    }

    @Override
    public boolean canContinue() {
        // The sprite may pass the left edge by up to the margin before the jump ends; with minX 0
        // and frame width 80, the margin is 10, so the jump stops once x reaches -10.
        return this.getPosX() > this.getMinX() - this.getMargin();
    }

    @Override
    public void clampToBounds() {
        super.clampToBounds();
        // In state 3, x snaps back to the left edge, undoing the overshoot that canContinue
        // allows.
        if (this.getState() == 3) {
            this.setPosX(this.getMinX());
        }

    }

    @Override
    public TordaraAnimType getAnimType() {
        return this.animType;
    }
}
