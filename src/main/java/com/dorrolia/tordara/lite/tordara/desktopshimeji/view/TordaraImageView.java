/*
 * Draws its image mirrored and rotated about the view centre. setFlipAndRotation stores the flags
 * and the angle, and onDraw applies them to the canvas before painting.
 */
package com.dorrolia.tordara.lite.tordara.desktopshimeji.view;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.AppCompatImageView;

public final class TordaraImageView extends AppCompatImageView {
    public TordaraImageView(Context context) {
        super(context);
    }

    public boolean flipX;

    public boolean flipY;

    public float rotation;

    /**
     * Only stores the values; they take effect on the next draw pass.
     */
    public final void setFlipAndRotation(boolean flipX, boolean flipY, float rotation) {
        this.flipX = flipX;
        this.flipY = flipY;
        this.rotation = rotation;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (flipX || flipY) {
            float scaleX = flipX ? -1f : 1f;
            float scaleY = flipY ? -1f : 1f;
            if (canvas != null)
                canvas.scale(scaleX, scaleY, getWidth() / 2f, getHeight() / 2f);
        }
        if (rotation != 0f) {
            if (canvas != null)
                canvas.rotate(rotation, getWidth() / 2f, getHeight() / 2f);
        }
        // Runs after the transforms so the drawable is painted through the scaled and rotated
        // canvas.
        super.onDraw(canvas);
    }
}
