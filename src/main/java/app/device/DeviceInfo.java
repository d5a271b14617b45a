package app.device;

import android.os.Build;

/**
 * Both values come straight from android.os.Build and do not change while the app runs.
 */
public class DeviceInfo {

    // like Pixel and so on.
    public static String getModel() {
        return Build.MODEL;
    }

    // Google, samsung and so on.
    public static String getBrand() {
        return Build.BRAND;
    }

}
