/*
 * A WalkBehavior for the SIT type that stops on the floor. Placing it at or below maxY snaps it
 * there and enters the sitting state, after which clamping keeps y pinned to maxY. It allows no
 * follow-up animations and reports a gravity of 3000.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

public final class SitBehavior extends WalkBehavior {

    public final TordaraAnimType animType;

    public SitBehavior(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
        this.animType = TordaraAnimType.SIT;
    }

    @Override
    public TordaraAnimType getAnimType() {
        return this.animType;
    }

    @Override
    public ArrayList<TordaraAnimType> getAllowedAnims() {
        return new ArrayList<>();
    }

    @Override
    public float getGravity() {
        return 3000.0f;
    }

    @Override
    public void setPosition(int x, int y, float configSpeed) {
        // This path skips super.setPosition, so state ends as 3 rather than 1.
        if (y >= getMaxY()) {
            setPosX(x);
            setPosY(getMaxY());
            enterSitting();
            return;
        }
        super.setPosition(x, y, configSpeed);
    }

    @Override
    public void clampToBounds() {
        super.clampToBounds();
        // In the shown code, state 3 is set only by enterSitting.
        if (getState() == 3) {
            setPosY(getMaxY());
        }
    }
}
