/*
 * Climbing-up motion pinned to the right edge, with frames drawn mirrored. Every position set and
 * every clamp forces x to the maximum x, and each drawn frame moves y up by the frame step.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClimbUpRightBehavior extends ClimbAnimBase {
    public final TordaraAnimType animType;

    public ClimbUpRightBehavior(ArrayList<BitmapDrawable> drawableList) {
        // The rolled flag is always false here, and the frames are mirrored right after
        // construction.
        super(drawableList, false, 2, (DefaultConstructorMarker)null);
        this.animType = TordaraAnimType.RIGHT_CLIMB_UP;
        this.setMirrored(true);
    }

    @Override
    public void setPosition(int posX, int posY, float configSpeed) {
        super.setPosition(this.getMaxX(), posY, configSpeed);
    }

    @Override
    public void onFrameDrawn() {
        // y shrinks by the frame step per drawn frame, moving up.
        this.setPosY(this.getPosY() - this.getFrameStep());
    }

    @Override
    public void clampToBounds() {
        super.clampToBounds();
        this.setPosX(this.getMaxX());
    }

    @Override
    public TordaraAnimType getAnimType() {
        return this.animType;
    }
}
