/*
 * Side jump launched from the floor toward the right wall, drawn mirrored. x grows from the start
 * x while SideJumpBehavior supplies the vertical arc and timing. Only a right-edge climb may
 * follow.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class JumpRightBehavior extends SideJumpBehavior {
    public final TordaraAnimType animType;

    public JumpRightBehavior(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
        this.animType = TordaraAnimType.JUMP_RIGHT;
        this.setMirrored(true);
    }

    @Override
    public ArrayList<TordaraAnimType> getAllowedAnims() {
        return CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.RIGHT_CLIMB_DOWN, TordaraAnimType.RIGHT_CLIMB_UP});
    }

    @Override
    public int computeX(float elapsedSeconds) {
        return this.getStartX() + (int)((float)this.getHorSpeed() * elapsedSeconds);
    }

    @Override
    public boolean canContinue() {
        // The sprite may pass the right edge by up to the margin before stopping; with maxX 1000
        // and margin 10, it stops once x reaches 1010.
        return this.getPosX() < this.getMaxX() + this.getMargin();
    }

    @Override
    public void clampToBounds() {
        super.clampToBounds();
        // In state 3, x snaps back to the right edge and mirroring is set again, so the right-wall
        // climb starts from the edge.
        if (this.getState() == 3) {
            this.setPosX(this.getMaxX());
            this.setMirrored(true);
        }

    }

    @Override
    public TordaraAnimType getAnimType() {
        return this.animType;
    }
}
