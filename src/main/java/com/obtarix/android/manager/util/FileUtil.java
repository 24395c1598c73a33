package com.obtarix.android.manager.util;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Files made for cropped images.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * @return a new, not yet written file in the given directory (made if missing), named by the
     * time and with the given extension.
     */
    public static File getImageFile(File directory, String extension) {
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return new File(directory, "IMG_" + System.currentTimeMillis() + "." + extension);
    }

    /**
     * @return PNG for "png", else JPEG.
     */
    public static Bitmap.CompressFormat getCompressFormat(String extension) {
        return "png".equalsIgnoreCase(extension) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
    }

    /**
     * @return the file's size minus the limit, in bytes: below 0 when the file is smaller.
     */
    public static long getSizeDiff(File file, long limit) {
        return file.length() - limit;
    }
}
