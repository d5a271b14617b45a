/*
 * Mirror image of the leftward walk. The constructor mirrors the sprite, each drawn frame moves it
 * right by the frame interval, and setPosition and clampToBounds pin y to maxY. The choices
 * offered near either side match the leftward walk, while in the middle the same four moves are
 * added in a different order, with the jumps first.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class WalkRightAnim extends AnimatedBehavior {

    @Override
    public TordaraAnimType getAnimType() {
        return animType;
    }


    @Override
    public ArrayList<TordaraAnimType> getAllowedAnims() {
        ArrayList<TordaraAnimType> animations = CollectionsKt.arrayListOf(
                TordaraAnimType.RANDOM_ONE,
                TordaraAnimType.RANDOM_TWO,
                TordaraAnimType.RANDOM_THREE,
                TordaraAnimType.JUMP_TOP
        );
        // The side margin is a tenth of the bounds width, measured from 0 on the left and from
        // maxX on the right. For example, right=720 gives 72 px, so posX 30 offers only rightward
        // moves besides the fixed four.
        if (this.getPosX() < this.getBounds().right / 10) {
            animations.add(TordaraAnimType.JUMP_RIGHT);
            animations.add(TordaraAnimType.WALK_RIGHT);
        } else if (this.getPosX() > this.getMaxX() - this.getBounds().right / 10) {
            animations.add(TordaraAnimType.JUMP_LEFT);
            animations.add(TordaraAnimType.WALK_LEFT);
        } else {
            animations.add(TordaraAnimType.JUMP_LEFT);
            animations.add(TordaraAnimType.JUMP_RIGHT);
            animations.add(TordaraAnimType.WALK_LEFT);
            animations.add(TordaraAnimType.WALK_RIGHT);
        }

        return animations;
    }

    @Override
    public void setPosition(int x, int y, float configSpeed) {
        // Only x is taken from the caller.
        super.setPosition(x, this.getMaxY(), configSpeed);
    }

    @Override
    public void onFrameDrawn() {
        // Moves right by getFrameInterval() on every drawn frame.
        this.setPosX(this.getPosX() + this.getFrameInterval());
    }


    @Override
    public void clampToBounds() {
        super.clampToBounds();
        // Re-pins y to maxY after the base clamp.
        this.setPosY(this.getMaxY());
    }


    public final TordaraAnimType animType;

    public WalkRightAnim(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
        Intrinsics.checkNotNullParameter(drawableList, "drawableList");
        this.setMirrored(true);
        this.animType = TordaraAnimType.WALK_RIGHT;
    }
}
