/*
 * Climbs leftward along the minY line. setPosition and clampToBounds both pin y to minY, and each
 * drawn frame shifts x left by the frame interval. The constructor rotates the sprite 90 degrees
 * and mirrors it once. The follow-ups are CLIMB_LEFT, FALL and CLIMB_RIGHT, whatever the position.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClimbLeftAnim extends AnimatedBehavior {

    @Override
    public TordaraAnimType getAnimType() {
        return animType;
    }


    @Override
    public ArrayList<TordaraAnimType> getAllowedAnims() {

        ArrayList anims;
        // A fresh list on each call, so a caller can change it without affecting later calls.
        anims = CollectionsKt.arrayListOf(TordaraAnimType.CLIMB_LEFT, TordaraAnimType.FALL, TordaraAnimType.CLIMB_RIGHT);
        return anims;
    }

    @Override
    public void setPosition(int x, int y, float configSpeed) {
        // The requested y is ignored, so the base always receives minY.
        super.setPosition(x, this.getMinY(), configSpeed);
    }

    @Override
    public void onFrameDrawn() {
        // Moves left by getFrameInterval() on every drawn frame.
        this.setPosX(this.getPosX() - this.getFrameInterval());
    }


    @Override
    public void clampToBounds() {
        super.clampToBounds();
        // Re-pins y to minY after the base clamp.
        this.setPosY(this.getMinY());
    }


    public final TordaraAnimType animType;


    public ClimbLeftAnim(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);

        Intrinsics.checkNotNullParameter(drawableList, "drawableList");
        this.animType = TordaraAnimType.CLIMB_LEFT;
        // Rotation and facing are fixed at construction, not per call.
        this.setRotation(90.0F);
        this.setMirrored(true);

    }
}
