package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.codecs;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.TiffOptions;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.io.BitState;

/**
 * Base of the TIFF image data encoders: keeps the options and the image size and takes the
 * pixels of the image block by block, sending the compressed bytes of each strip to a sink.
 */
public abstract class Encoder {
    private final TiffOptions options;
    private final int width;
    private final int height;

    protected Encoder(TiffOptions options, int width, int height) {
        this.options = options;
        this.width = width;
        this.height = height;
    }

    /**
     * The options the image is written with.
     */
    public TiffOptions getOptions() {
        return options;
    }

    /**
     * The image width in pixels.
     */
    public int getWidth() {
        return width;
    }

    /**
     * The image height in pixels.
     */
    public int getHeight() {
        return height;
    }

    /**
     * The compression scheme of the options (Compression tag).
     */
    public int getCompression() {
        return options.getCompression();
    }

    /**
     * The rows of one strip: the RowsPerStrip option, at most the image height. An unset tag
     * (the largest unsigned 32-bit value) or a value of 0 puts the whole image in one strip.
     */
    public int getRowsPerStrip() {
        long rows = options.getRowsPerStrip();
        if (rows <= 0 || rows > height) {
            return height;
        }

        return (int) rows;
    }

    /**
     * Encodes the pixels of rect, in rows from top to bottom, and writes the result to sink.
     * Blocks come in image order; an encoder may keep state between calls.
     */
    public abstract void encode(int[] pixels, Rectangle2 rect, BitState sink);
}
