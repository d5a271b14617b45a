/*
 * Downward jump drifting left along a parabola. x falls linearly from the start x at the
 * horizontal speed. The next animations depend on whether the sprite ended at the left edge or on
 * the floor.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

public final class JumpDownLeftBehavior extends ParabolicJumpBehavior {
    public final TordaraAnimType animType;

    public JumpDownLeftBehavior(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
        this.animType = TordaraAnimType.JUMP_DOWN_LEFT;
    }

    @Override
    public ArrayList<TordaraAnimType> getAllowedAnims() {
        // A y at or below the maximum y counts as being on the floor.
        boolean onFloor = this.getPosY() >= this.getMaxY();
        return this.pickAllowedAnims(this.getPosX() <= this.getMinX(), false, false, onFloor);
    }

    @Override
    public int computeX(float elapsedSeconds) {
        // For example, horSpeed 300 after 0.5 s gives startX minus 150.
        return this.getStartX() - (int)((float)this.getHorSpeed() * elapsedSeconds);
    }

    @Override
    public TordaraAnimType getAnimType() {
        return this.animType;
    }
}
