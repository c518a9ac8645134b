package com.aspose.slides.internal.imaging;

import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.metafile.Metafile;

/**
 * Converts a metafile into the image that its format's reader makes of it: the metafile is saved
 * in its own format and read back by Metafile.open, so the result is the enhanced (EMF, EMF+) or
 * Windows (WMF) metafile class that plays its records back, for example onto a bitmap.
 */
public final class ImageConverter {
    private ImageConverter() {
    }

    /**
     * The metafile as read back from its saved bytes.
     */
    public static Metafile convert(Metafile metafile) {
        MemoryStream stream = new MemoryStream();
        try {
            metafile.save(stream);
            stream.setPosition(0);
            return Metafile.open(stream);
        } finally {
            stream.dispose();
        }
    }
}
