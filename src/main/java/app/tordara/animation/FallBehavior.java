/*
 * Falling animation that reuses WalkBehavior's free-fall frame, duration and stop test unchanged,
 * differing only by reporting FALL as its type.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

public final class FallBehavior extends WalkBehavior {
    public final TordaraAnimType animType;

    public FallBehavior(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
        this.animType = TordaraAnimType.FALL;
    }

    @Override
    public TordaraAnimType getAnimType() {
        return this.animType;
    }
}
