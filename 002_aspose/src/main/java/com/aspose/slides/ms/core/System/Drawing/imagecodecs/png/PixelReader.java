package com.aspose.slides.ms.core.System.Drawing.imagecodecs.png;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.png.convert.PngStream;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;

/**
 * Fills a destination bitmap with the decoded pixels of a PNG stream; one subclass per PNG color
 * type decides how the pixels are carried over.
 */
abstract class PixelReader {
    private final PngStream stream;
    protected final BufferedImage bitmap;

    protected PixelReader(PngStream stream, BufferedImage bitmap) {
        this.stream = stream;
        this.bitmap = bitmap;
    }

    /**
     * Decodes the stream into the bitmap.
     */
    public abstract void read();

    protected BufferedImage decode() {
        return stream.decode();
    }

    /**
     * Copies the colors pixel by pixel, converting them to the bitmap's color model.
     */
    protected void copyColors(BufferedImage source) {
        int width = Math.min(source.getWidth(), bitmap.getWidth());
        int height = Math.min(source.getHeight(), bitmap.getHeight());
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            source.getRGB(0, y, width, 1, row, 0, width);
            bitmap.setRGB(0, y, width, 1, row, 0, width);
        }
    }

    /**
     * Copies the samples as they are when source and bitmap have the same layout of samples
     * (gray levels or palette indices); otherwise copies the colors.
     */
    protected void copySamples(BufferedImage source) {
        Raster from = source.getRaster();
        if (from.getNumBands() == bitmap.getRaster().getNumBands()
                && from.getSampleModel().getSampleSize(0) == bitmap.getRaster().getSampleModel().getSampleSize(0)) {
            bitmap.getRaster().setRect(from);
        } else {
            copyColors(source);
        }
    }
}
