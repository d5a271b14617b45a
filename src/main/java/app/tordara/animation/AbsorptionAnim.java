/*
 * Moves the sprite sideways from its start point to the nearer side edge. While absorbing, it also
 * lifts the sprite in a straight line so that it reaches the mid-screen line just as it arrives.
 * setPosition records the start, lets getDuration pick the direction and the distance to the edge,
 * and derives a rise per pixel. createFrame then places the first frame at the start plus or minus
 * the distance. A start already on minX or maxX is moved straight to the mid line and enters
 * sitting.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import app.display.ScreenUtil;
import app.tordara.desktop.animation.AnimParam;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AbsorptionAnim extends TordaraBehavior {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    @Override
    public TordaraAnimType getAnimType() {
        return this.animType;
    }

    /**
     * No follow-up animations are offered; each call returns a new empty list.
     */
    @Override
    public ArrayList<TordaraAnimType> getAllowedAnims() {
        return new ArrayList();
    }

    public int x;
    public int y;
    /**
     * Vertical change per pixel of horizontal travel; negative moves up. It is zero when not
     * absorbing or when the start is already at or above the mid line.
     */
    public float risePerPixel;
    public boolean absorbing;

    @Override
    public void setPosition(int x, int y, float speed) {
        // At either edge, calcOffset lifts the sprite straight to the mid line, the mirror flag
        // turns it to face inward, and it sits instead of travelling.
        if (x == this.getMinX()) {
            super.setPosition(x, y + this.calcOffset(y), speed);
            this.setMirrored(false);
            this.enterSitting();
        } else if (x == this.getMaxX()) {
            super.setPosition(x, y + this.calcOffset(y), speed);
            this.setMirrored(true);
            this.enterSitting();
        } else {
            this.x = x;
            this.y = y;
            // Below the middle of the screen the sprite rises back while it moves to the edge
            boolean shouldDrop = this.absorbing && y > this.getMidScreenY();
            // Calling getDuration here also sets the mirror flag. Example: y=1000, mid=600 and
            // x=200 in the left half give a distance of 200 and a rise of -400/200 = -2, so posY
            // is 800 after 100 pixels and 600 after 200.
            this.risePerPixel = shouldDrop ? (float) (-(y - this.getMidScreenY())) / this.getDuration(speed) : 0.0F;
            super.setPosition(x, y, speed);
        }
    }


    /**
     * Offset that brings y up to getMidScreenY when absorbing below it, and zero otherwise; e.g.
     * y=900 and mid=600 give -300.
     */
    public final int calcOffset(int y) {
        boolean shouldDrop = this.absorbing && y > this.getMidScreenY();
        return shouldDrop ? this.getMidScreenY() - y : 0;
    }


    /**
     * Half the screen height less the frame height; e.g. a height of 1920 and a frame of 120 give
     * 840.
     */
    public final int getMidScreenY() {
        return (ScreenUtil.getScreenHeight() / 2 - this.getFrameHeight());
    }

    @Override
    public AnimParam createFrame(int distance, int frameDelay, float gravity) {
        BitmapDrawable drawable =  this.getFrames().isEmpty() ? null :
                this.getFrames().get(0);
         // Mirrored means the start was in the right half, so travel goes right toward maxX;
         // otherwise it goes left toward 0.
         this.setPosX(this.isMirrored() ? this.x + distance : this.x - distance);
         this.setPosY((int)(this.y +  this.risePerPixel * (float)distance));
         return  new AnimParam(this.getPosX(),  this.getPosY(), drawable, this.isMirrored(),  false, 0.0F, 48, null);
    }


    @Override
    public void clampToBounds() {
        super.clampToBounds();
        // In state 3, x is snapped to maxX or minX, whichever lies on the same side of the bounds'
        // horizontal midpoint.
        this.setPosX(this.getState() == 3 ? (this.getPosX() > this.getBounds().right / 2 ? this.getMaxX() : this.getMinX()) : this.getPosX());
    }

    @Override
    public long getDuration(float configSpeed) {
        long distance;
        // Returns pixels to travel, not time. A start right of the centre line (half the bounds
        // width minus half the frame width) faces right and is measured to maxX; otherwise it
        // faces left and is measured to 0. setPosition calls this, so it also fixes the direction
        // createFrame uses.
        if (this.x > this.getBounds().right / 2 - this.getFrameWidth() / 2) {
            this.setMirrored(true);
            distance = (long) (this.getMaxX() - this.x);
        } else {
            this.setMirrored(false);
            distance = (long) this.x;
        }

        return distance;
    }


    public final TordaraAnimType animType;

    public AbsorptionAnim(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
        Intrinsics.checkNotNullParameter(drawableList, "drawableList");
        this.animType = TordaraAnimType.ABSORPTION;
    }

}
