/*
 * Climbing motion along the top, with frames drawn rotated 90 degrees. Every position set and
 * every clamp pins y to the minimum y. Each drawn frame moves x right by the frame interval, so
 * speed depends on how often frames are drawn.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ClimbRightBehavior extends AnimatedBehavior {
    public final TordaraAnimType animType;

    public ClimbRightBehavior(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
        this.animType = TordaraAnimType.CLIMB_RIGHT;
        this.setRotation(90.0F);
    }

    @Override
    public ArrayList<TordaraAnimType> getAllowedAnims() {
        // Only climbing either way or falling may follow this animation; walking and jumping are
        // not offered from the top.
        return CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.CLIMB_LEFT, TordaraAnimType.FALL, TordaraAnimType.CLIMB_RIGHT});
    }

    @Override
    public void setPosition(int posX, int posY, float configSpeed) {
        // The requested y is replaced with the minimum y; x and speed pass through unchanged.
        super.setPosition(posX, this.getMinY(), configSpeed);
    }

    @Override
    public void onFrameDrawn() {
        // Moves right by the frame interval step once per drawn frame.
        this.setPosX(this.getPosX() + this.getFrameInterval());
    }

    @Override
    public void clampToBounds() {
        super.clampToBounds();
        this.setPosY(this.getMinY());
    }

    @Override
    public TordaraAnimType getAnimType() {
        return this.animType;
    }
}
