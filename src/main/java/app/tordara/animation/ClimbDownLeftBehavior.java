/*
 * Climbing-down motion pinned to the left edge. Every position set and every clamp forces x to the
 * minimum x, so only y and speed from the caller take effect. Each drawn frame then moves y down
 * by the frame step.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

public final class ClimbDownLeftBehavior extends ClimbAnimBase {
    public final TordaraAnimType animType;

    public ClimbDownLeftBehavior(ArrayList<BitmapDrawable> drawableList, boolean rolled) {
        // The caller's rolled flag is passed straight through, unlike the climb-up variants, which
        // always pass false.
        super(drawableList, rolled);
        this.animType = TordaraAnimType.LEFT_CLIMB_DOWN;
    }

    @Override
    public void setPosition(int posX, int posY, float configSpeed) {
        super.setPosition(this.getMinX(), posY, configSpeed);
    }

    @Override
    public void onFrameDrawn() {
        // y grows by the frame step per drawn frame, moving down.
        this.setPosY(this.getPosY() + this.getFrameStep());
    }

    @Override
    public void clampToBounds() {
        super.clampToBounds();
        this.setPosX(this.getMinX());
    }

    @Override
    public TordaraAnimType getAnimType() {
        return this.animType;
    }
}
