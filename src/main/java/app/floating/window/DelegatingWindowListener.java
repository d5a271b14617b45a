/*
 * Forwards window events to one replaceable inner listener, which the constructor sets to a new
 * WindowViewHost for the given context. The dispatch methods read the current geometry from the
 * host's WindowInfo and pass it on, while the interface methods relay the caller's values
 * unchanged.
 */
package app.floating.window;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 代理监听桌宠窗口行为
 */
public final class DelegatingWindowListener implements WindowListener {

    /**
     * Public and replaceable; every forwarding method checks it for null, so setting it to null
     * silences all events.
     */
    public WindowListener listener;

    public DelegatingWindowListener(@NonNull Context ctx) {
        this.listener = new WindowViewHost(ctx);
    }

    /**
     * 分发移动事件
     *
     * @param view 桌宠view
     */
    public void dispatchMoved(@NonNull TordaraWindowHost view) {
        // Geometry is read before the null check, so the host must return a WindowInfo even when
        // nothing listens.
        WindowInfo info = view.getTordaraWindowInfo();
        if (listener != null)
            listener.onWindowMoved(view, info.getX(), info.getY(), info.getWidth(), info.getHeight());
    }

    /**
     * 分发更新事件
     *
     * @param view 桌宠view
     */
    public void dispatchResized(@NonNull TordaraWindowHost view) {
        WindowInfo info = view.getTordaraWindowInfo();
        if (listener != null)
            listener.onWindowResized(view, info.getX(), info.getY(), info.getWidth(), info.getHeight());
    }

    @Override
    public void onWindowMoved(@NonNull TordaraWindowHost view, int x, int y, int width, int height) {
        if (listener != null)
            listener.onWindowMoved(view, x, y, width, height);
    }

    @Override
    public void onWindowResized(@NonNull TordaraWindowHost view, int x, int y, int width, int height) {
        if (listener != null)
            listener.onWindowResized(view, x, y, width, height);
    }

    @Override
    public void onWindowClosed(@NonNull TordaraWindowHost view) {
        if (listener != null)
            listener.onWindowClosed(view);
    }
}
