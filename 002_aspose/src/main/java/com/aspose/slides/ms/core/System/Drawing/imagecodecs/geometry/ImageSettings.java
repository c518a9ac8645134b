package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.access.ColorModel;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.IndexedConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;

/**
 * The layout of raw pixel data: the pixel format, the bytes of one line, and for indexed data the
 * palette, together with the bits per pixel and the colour model of the image it comes from.
 */
public class ImageSettings {
    private PixelFormat pixelFormat;
    private int lineSize;
    private IndexedConverter palette;
    private int bitsPerPixel;
    private ColorModel colorModel;
    private Palette colorTable;

    public PixelFormat getPixelFormat() {
        return pixelFormat;
    }

    public void setPixelFormat(PixelFormat value) {
        pixelFormat = value;
    }

    /**
     * Bytes of one line of data, padding included.
     */
    public int getLineSize() {
        return lineSize;
    }

    public void setLineSize(int value) {
        lineSize = value;
    }

    public void setPalette(IndexedConverter value) {
        palette = value;
    }

    public void setBitsPerPixel(int value) {
        bitsPerPixel = value;
    }

    public void setColorModel(ColorModel value) {
        colorModel = value;
    }

    /**
     * The colour table of indexed data; null when the data carries its colours itself.
     */
    public void setColorTable(Palette value) {
        colorTable = value;
    }
}
