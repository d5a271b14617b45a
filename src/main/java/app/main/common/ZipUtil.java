/*
 * Streams the archive once with ZipInputStream, creating a folder for each directory entry and
 * copying each file entry's bytes into a file under outDir, replacing any existing file.
 */
package app.main.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts a zip archive.
 */
public final class ZipUtil {
    private ZipUtil() {
    }

    /** Extracts every entry of zipPath under outDir, keeping the archive's folders. */
    public static void unzip(String zipPath, String outDir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(outDir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    // Creates the parent folders too, because an archive may list a file before
                    // its directory entry or without one.
                    out.getParentFile().mkdirs();
                    Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
