/*
 * Downward jump drifting right along a parabola, drawn mirrored. x grows linearly from the start
 * x. The next animations depend on whether the sprite ended at the right edge or on the floor.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

public final class JumpDownRightBehavior extends ParabolicJumpBehavior {
    public final TordaraAnimType animType;

    public JumpDownRightBehavior(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
        this.animType = TordaraAnimType.JUMP_DOWN_RIGHT;
        this.setMirrored(true);
    }

    @Override
    public ArrayList<TordaraAnimType> getAllowedAnims() {
        boolean onFloor = this.getPosY() >= this.getMaxY();
        // The right-edge flag goes in the third argument slot, where the left variant fills the
        // first.
        return this.pickAllowedAnims(false, false, this.getPosX() >= this.getMaxX(), onFloor);
    }

    @Override
    public int computeX(float elapsedSeconds) {
        // For example, startX 200 with horSpeed 400 after 0.25 s gives x 300.
        return this.getStartX() + (int)((float)this.getHorSpeed() * elapsedSeconds);
    }

    @Override
    public TordaraAnimType getAnimType() {
        return this.animType;
    }
}
