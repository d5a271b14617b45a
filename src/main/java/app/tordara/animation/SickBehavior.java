/*
 * A WalkBehavior for the SICK type that limits the next animation to walks and jumps, wherever it
 * stands, and reports a 15000 ms delay in place of the base 3000 ms.
 */
package app.tordara.animation;

import android.graphics.drawable.BitmapDrawable;

import com.dorrolia.tordara.lite.tordara.api.pojo.TordaraAnimType;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public class SickBehavior extends WalkBehavior {

    public final TordaraAnimType animType;

    public SickBehavior(ArrayList<BitmapDrawable> drawableList) {
        super(drawableList);
        this.animType = TordaraAnimType.SICK;
    }

    @Override
    public TordaraAnimType getAnimType() {
        return this.animType;
    }

    @Override
    public ArrayList<TordaraAnimType> getAllowedAnims() {
        // A fixed list, so walls do not narrow the choice the way pickAllowedAnims does.
        return CollectionsKt.arrayListOf(new TordaraAnimType[]{TordaraAnimType.WALK_LEFT, TordaraAnimType.WALK_RIGHT, TordaraAnimType.JUMP_LEFT, TordaraAnimType.JUMP_RIGHT, TordaraAnimType.JUMP_TOP});
    }

    @Override
    public long getDelay() {
        return 15000L;
    }
}
