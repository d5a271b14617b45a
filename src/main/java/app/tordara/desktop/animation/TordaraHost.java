package app.tordara.desktop.animation;

import com.dorrolia.tordara.lite.tordara.desktopshimeji.view.DesktopTordaraLayout;

/**
 * Host of one tordara window, driven through the pause, resume and destroy callbacks.
 */
public interface TordaraHost {
    boolean isInteractive();

    boolean isDraggable();

    void onPause();

    DesktopTordaraLayout getLayout();

    void onDestroy();

    void onResume();
}
