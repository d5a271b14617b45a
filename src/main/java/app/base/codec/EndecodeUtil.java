/*
 * Decodes standard Base64 text into bytes with Android's default flags.
 */
package app.base.codec;

import android.util.Base64;

public final class EndecodeUtil {
    public static byte[] base64Decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
