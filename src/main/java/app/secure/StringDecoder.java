/*
 * Returns "" for a null or empty name; otherwise returns whatever Turing.a gives for the name.
 */
package app.secure;

import android.text.TextUtils;

import mikasa.ackerman.eclipse.Turing;

/**
 * description : 经 Turing 转换字符串
 */
public class StringDecoder {
    public static String decode(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return Turing.a(name);
    }
}
