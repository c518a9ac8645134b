package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * The stand-in image put where picture data cannot be read or re-encoded: one transparent 32-bit
 * pixel saved as PNG, the same stand-in a presentation's image collection shows.
 */
public final class DefaultImage {

    private DefaultImage() {
    }

    /**
     * The PNG bytes of the stand-in image, a new array on each call.
     */
    public static byte[] getBytes() {
        MemoryStream stream = new MemoryStream();
        try {
            new Bitmap(1, 1, 2498570).save(stream, ImageFormat.getPng());
            return stream.toArray();
        } finally {
            stream.dispose();
        }
    }
}
