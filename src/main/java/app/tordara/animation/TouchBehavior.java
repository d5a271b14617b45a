/*
 * Behavior for the TOUCH type. It draws nothing itself and picks the next animation from whichever
 * bound the current position touches.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import app.tordara.desktop.animation.AnimParam;
import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

public final class TouchBehavior extends TordaraBehavior {

    public final TordaraAnimType animType;

    public TouchBehavior(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
        this.animType = TordaraAnimType.TOUCH;
    }

    @Override
    public final TordaraAnimType getAnimType() {
        return this.animType;
    }

    @Override
    public final AnimParam createFrame(int elapsedMs, int frameDelay, float gravity) {
        // Returning null makes tick skip dispatch, so the listener receives no frame from this
        // behavior.
        return null;
    }

    @Override
    public final ArrayList<TordaraAnimType> getAllowedAnims() {
        boolean blockedBottom = getPosY() >= getMaxY();
        boolean blockedTop = getPosY() <= getMinY();
        // Unlike ThrowBehavior, side walls count only at exactly minX or maxX, with no margin.
        return pickAllowedAnims(getPosX() <= getMinX(), blockedTop, getPosX() >= getMaxX(), blockedBottom);
    }
}
