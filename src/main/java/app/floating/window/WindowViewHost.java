/*
 * Implements WindowListener by mapping each TordaraWindowHost's view onto the WindowManager. A
 * move and a resize both rebuild full layout params from x, y, width and height, and whether the
 * view has a parent decides between adding and updating it. A close removes the view only if it is
 * attached, so closing twice, or before any move, does nothing.
 */
package app.floating.window;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * Puts each pet's view on screen as an overlay window: added on its first move or resize, updated
 * on later ones, removed on close.
 */
public final class WindowViewHost implements WindowListener {
    private final WindowManager windowManager;

    public WindowViewHost(@NonNull Context ctx) {
        windowManager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void onWindowMoved(@NonNull TordaraWindowHost view, int x, int y, int width, int height) {
        place(view.getView(), x, y, width, height);
    }

    @Override
    public void onWindowResized(@NonNull TordaraWindowHost view, int x, int y, int width, int height) {
        place(view.getView(), x, y, width, height);
    }

    @Override
    public void onWindowClosed(@NonNull TordaraWindowHost view) {
        if (view.getView().getParent() != null) {
            windowManager.removeView(view.getView());
        }
    }

    private void place(View view, int x, int y, int width, int height) {
        // The window type is TYPE_APPLICATION_OVERLAY from Android O on and TYPE_PHONE before
        // that. The window is not focusable, so keys stay with the app beneath, and translucent,
        // so the pet's transparent pixels show through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Top-start gravity makes x and y offsets from the top corner rather than from the centre.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        // A view without a parent is not in a window yet.
        if (view.getParent() == null) {
            windowManager.addView(view, params);
        } else {
            windowManager.updateViewLayout(view, params);
        }
    }
}
