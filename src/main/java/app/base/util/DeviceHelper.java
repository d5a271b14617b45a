package app.base.util;

/** Device set-up at start; this app needs none. */
public final class DeviceHelper {
    private DeviceHelper() {
    }

    public static void init() {
    }
}
