/*
 * Loads a Bitmap from a file path. Paths containing ".png" are decoded directly. Any other file is
 * read as Base64 text, decrypted with AesCrypto.key, turned into a UTF-8 string and handed to
 * ImageFileUtil.decodeBitmap with the type. The result is null for an empty path, empty text or
 * any exception.
 */
package app.secure;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.util.ImageFileUtil;

import java.nio.charset.StandardCharsets;

public final class EncryptedImageLoader {
    public static final EncryptedImageLoader INSTANCE = new EncryptedImageLoader();

    public final Bitmap loadBitmap(String filePath, int type) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        Bitmap mBitmap = null;
        // This is a substring test, so a path such as "a.png.dat" also takes the direct-decode
        // branch.
        if (filePath.contains(".png")) {
            mBitmap = BitmapFactory.decodeFile(filePath);
        } else {
            String imageBaseText = ImageFileUtil.readText(filePath);
            if (!TextUtils.isEmpty(imageBaseText)) {
                try {
                    byte[] bytes = AesCrypto.decryptBase64(imageBaseText.replace("\n", ""), AesCrypto.key, 0);
                    // A failed decryption returns null bytes, and this constructor then throws;
                    // the catch below leaves mBitmap null.
                    String mImage = new String(bytes, StandardCharsets.UTF_8);
                    if (!TextUtils.isEmpty(mImage)) {
                        mBitmap = ImageFileUtil.decodeBitmap(mImage, type);
                    }
                } catch (Exception e) {
                }
            }
        }
        return mBitmap;
    }
}
