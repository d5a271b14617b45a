package app.dialog;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Content view and window size of an FMVBBaseDialog. Width and height default to wrap_content.
 */
public final class DialogParams {
    public final View view;
    public final int width;
    public final int height;

    public DialogParams(View view, int width, int height) {
        this.view = view;
        this.width = width;
        this.height = height;
    }

    // Bit 2 of mask gives the default width, bit 4 the default height.
    public DialogParams(View view, int width, int height, int mask, DefaultConstructorMarker marker) {
        this(view, (mask & 2) != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width,
                (mask & 4) != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
    }
}
