package app.tordara.desktop.animation;

/**
 * DesktopTordara calls this on every animation frame, after updating the layout.
 */
public interface TordaraHostListener {
    void onFrame(TordaraHost desktopTordara);
}
