package com.aspose.slides.ms.core.System.Drawing.imagecodecs.png;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.convert.PngStream;

import java.awt.image.BufferedImage;

/**
 * Reads indexed-color PNG pixels: palette indices are copied into an indexed bitmap, or resolved to colors when the bitmap has alpha.
 */
class IndexedReader extends PixelReader {
    IndexedReader(PngStream stream, BufferedImage bitmap) {
        super(stream, bitmap);
    }

    @Override
    public void read() {
        BufferedImage source = decode();
        if (bitmap.getColorModel() instanceof java.awt.image.IndexColorModel
                && source.getColorModel() instanceof java.awt.image.IndexColorModel) {
            copySamples(source);
        } else {
            copyColors(source);
        }
    }
}
