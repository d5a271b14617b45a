/*
 * Walks leftward along the maxY line. setPosition and clampToBounds pin y to maxY, and each drawn
 * frame moves x left by the frame interval. The follow-up list always holds the three random
 * actions and JUMP_TOP, then adds moves chosen by how close x is to either side.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class WalkLeftAnim extends AnimatedBehavior {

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
        // Within a tenth of the bounds width of either side, only moves away from that side are
        // added. Example: right=1080 and maxX=980 give a 108 px margin, so posX 50 adds JUMP_RIGHT
        // and WALK_RIGHT, posX 900 adds JUMP_LEFT and WALK_LEFT, and posX 500 adds all four.
        if (this.getPosX() < this.getBounds().right / 10) {
            animations.add(TordaraAnimType.JUMP_RIGHT);
            animations.add(TordaraAnimType.WALK_RIGHT);
        } else if (this.getPosX() > this.getMaxX() - this.getBounds().right / 10) {
            animations.add(TordaraAnimType.JUMP_LEFT);
            animations.add(TordaraAnimType.WALK_LEFT);
        } else {
            animations.add(TordaraAnimType.WALK_LEFT);
            animations.add(TordaraAnimType.WALK_RIGHT);
            animations.add(TordaraAnimType.JUMP_LEFT);
            animations.add(TordaraAnimType.JUMP_RIGHT);
        }

        return animations;
    }

    @Override
    public void setPosition(int x, int y, float configSpeed) {
        // The caller's y is discarded; only x and the speed pass through.
        super.setPosition(x, this.getMaxY(), configSpeed);
    }

    @Override
    public void onFrameDrawn() {
        // Moves left by getFrameInterval() on every drawn frame.
        this.setPosX(this.getPosX() - this.getFrameInterval());
    }


    @Override
    public void clampToBounds() {
        super.clampToBounds();
        // Re-pins y to maxY after the base clamp.
        this.setPosY(this.getMaxY());
    }


    public final TordaraAnimType animType;

    public WalkLeftAnim(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
        Intrinsics.checkNotNullParameter(drawableList, "drawableList");
        this.animType = TordaraAnimType.WALK_LEFT;
    }
}
