/*
 * Free-fall base: setPosition records the start height in lastY. createFrame then drops y from
 * there by g·t²/2 while x stays fixed. The fall ends on reaching the maximum y, and getDuration
 * predicts that landing time. Only walking either way may follow.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

import app.tordara.desktop.animation.AnimParam;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class WalkBehavior extends TordaraBehavior {
    /**
     * 300 ms, returned by getDelay.
     */
    public final long frameDelay;
    public static final WalkBehavior.Companion Companion = new WalkBehavior.Companion((DefaultConstructorMarker)null);
    /**
     * Height at which the fall starts; both createFrame and getDuration measure from it.
     */
    public int lastY;

    public WalkBehavior(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
        this.frameDelay = 300L;
    }

    @Override
    public ArrayList<TordaraAnimType> getAllowedAnims() {
        return CollectionsKt.arrayListOf(new TordaraAnimType[] { TordaraAnimType.WALK_LEFT, TordaraAnimType.WALK_RIGHT });
    }

    @Override
    public void setPosition(int posX, int posY, float configSpeed) {
        this.lastY = posY;
        super.setPosition(posX, posY, configSpeed);
    }

    @Override
    public AnimParam createFrame(int elapsedMillis, int frameDelay, float gravity) {
        BitmapDrawable drawable = !this.getFrames().isEmpty() ? this.getFrames().get(0) : null;
        float elapsedSeconds = (float)elapsedMillis / (float)1000;
        // free fall from the start height
        int margin = (int)(this.getGravity() * elapsedSeconds * elapsedSeconds / 2);
        // Example: at t = 0.5 s the drop is 1000 × 0.25 / 2 = 125, so lastY 500 becomes 625.
        this.setPosY(this.lastY + margin);
        return new AnimParam(this.getPosX(), this.getPosY(), drawable, false, false, 0.0F, 56, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean canContinue() {
        // The fall stops once y reaches the maximum y; createFrame itself does not clamp y.
        return this.getPosY() < this.getMaxY();
    }

    @Override
    public long getDuration(float configSpeed) {
        // Time to fall from lastY to the maximum y is t = sqrt(2d/g); lastY 500 and maxY 1000 give
        // 1 s, or 1000 ms.
        float downDuration = (float)Math.sqrt((this.getMaxY() - this.lastY) * 2 / this.getGravity());
        return (long)(downDuration * (float)1000);
    }

    @Override
    public long getDelay() {
        return this.frameDelay;
    }

    @Override
    public float getGravity() {
        // This is the acceleration createFrame and getDuration use, regardless of the gravity
        // argument passed to createFrame.
        return 1000.0F;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
