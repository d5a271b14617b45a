package app.tordara.list2;

/**
 * No method carries data, so an implementation only learns which screen event happened.
 */
public interface ScreenStateListener {
    void onScreenOn();
    void onScreenOff();
    void onUnlocked();
    void onHomeKey();
}
