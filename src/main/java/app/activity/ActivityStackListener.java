package app.activity;

/**
 * Receives foreground changes from ActivityStackManager.
 */
public interface ActivityStackListener {
    /**
     * z is the isForeground value read at dispatch time.
     */
    void onForegroundChanged(boolean z);
}
