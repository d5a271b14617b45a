/*
 * A WalkBehavior whose only change is to report SHOW as its animation type; everything else is
 * inherited.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

public final class ShowBehavior extends WalkBehavior {

    public final TordaraAnimType animType;

    public ShowBehavior(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
        this.animType = TordaraAnimType.SHOW;
    }

    @Override
    public TordaraAnimType getAnimType() {
        return this.animType;
    }
}
