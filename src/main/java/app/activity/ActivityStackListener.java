package app.activity;

/**
 * Receives foreground changes from ActivityStackManager.
 */
public interface ActivityStackListener {
    /**
     * isForeground is the value read at dispatch time.
     */
    void onForegroundChanged(boolean isForeground);
}
