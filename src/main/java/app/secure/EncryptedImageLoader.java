package app.secure;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.util.ImageFileUtil;

import java.nio.charset.Charset;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EncryptedImageLoader {
    public static final EncryptedImageLoader INSTANCE = new EncryptedImageLoader();

    /**
     * Returns null for an empty path, a missing or empty file, or any failure while decrypting.
     */
    public final Bitmap loadBitmap(String filePath, int type) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        Bitmap mBitmap = null;
        // Paths that pass this ".png" check are decoded straight from the file, with no
        // decryption.
        if (StringsKt.contains(filePath, ".png", false)) {
            mBitmap = BitmapFactory.decodeFile(filePath);
        } else {
            String imageBaseText = ImageFileUtil.readText(filePath);
            if (!TextUtils.isEmpty(imageBaseText)) {
                try {
                    // Decryption may return null, and new String then throws; the catch below
                    // turns that into a null bitmap.
                    byte[] bytes = AesCrypto.decryptBase64(StringsKt.replace(imageBaseText, "\n", "", false), AesCrypto.key, 0);
                    Charset charset = Charsets.UTF_8;
                    String mImage = new String(bytes, charset);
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
