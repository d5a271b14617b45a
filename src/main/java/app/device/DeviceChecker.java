/*
 * Each check matches a vendor name against Build.MANUFACTURER or Build.BRAND, ignoring case; a
 * match on either field is enough.
 */
package app.device;

import android.os.Build;

/**
 * Which vendor made this device, from Build's manufacturer and brand.
 */
public final class DeviceChecker {
    private DeviceChecker() {}

    public static boolean isHuawei() { return is("huawei"); }

    public static boolean isHonor() { return is("honor"); }

    /**
     * Redmi devices count as Mi too.
     */
    public static boolean isMi() { return is("xiaomi") || is("redmi"); }

    public static boolean isOppo() { return is("oppo"); }

    public static boolean isVivo() { return is("vivo"); }

    private static boolean is(String vendor) {
        // Calling on the literal makes a null Build field a plain mismatch.
        return vendor.equalsIgnoreCase(Build.MANUFACTURER) || vendor.equalsIgnoreCase(Build.BRAND);
    }
}
