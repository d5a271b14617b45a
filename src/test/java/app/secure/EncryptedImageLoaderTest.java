/*
 * Downloads a pet's zip from the test server into the cache directory and unpacks it. It then
 * loads one plain PNG frame and one .enc frame through EncryptedImageLoader.loadBitmap. Finally it
 * checks that a file which cannot be decrypted yields null rather than an exception.
 */
package app.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.util.Base64;

import app.main.common.ZipUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import testsupport.ServerTest;

/** Frames of a pet zip from the replacement server load as bitmaps, plain or encrypted. */
@RunWith(RobolectricTestRunner.class)
public class EncryptedImageLoaderTest extends ServerTest {
    @Test
    public void plainAndEncryptedFramesLoadAndAnUndecryptableFrameGivesNull() throws Exception {
        File dir = new File(context.getCacheDir(), "frames");
        dir.mkdirs();
        File zip = new File(dir, "pet.zip");
        // The zip is fetched over HTTP from the server ServerTest runs, at the base URL it
        // reports.
        try (InputStream in = new URL(server.baseUrl() + "pets/101/pet_1011.zip").openStream()) {
            Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Unpacks beside the zip; the entries land under pet_1011/, which the frame paths below
        // rely on.
        ZipUtil.unzip(zip.getPath(), dir.getPath());

        Bitmap png = EncryptedImageLoader.INSTANCE.loadBitmap(dir + "/pet_1011/walk_left_1.png", 60);
        Bitmap enc = EncryptedImageLoader.INSTANCE.loadBitmap(dir + "/pet_1011/walk_left_2.enc", 60);
        assertNotNull(png);
        assertNotNull(enc);
        // The decoded encrypted frame is expected to be 24 pixels wide; only this frame's size is
        // checked.
        assertEquals(24, enc.getWidth());

        File bad = new File(dir, "bad.enc");
        // 32 readable bytes, Base64-encoded, so the file decodes as Base64 but its content is not
        // a valid encrypted frame.
        Files.write(bad.toPath(), Base64.encode("not a sealed frame, 32 bytes....".getBytes(StandardCharsets.UTF_8), 0));
        assertNull(EncryptedImageLoader.INSTANCE.loadBitmap(bad.getPath(), 60));
    }
}
