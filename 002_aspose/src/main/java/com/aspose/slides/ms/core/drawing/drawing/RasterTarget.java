package com.aspose.slides.ms.core.drawing.drawing;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;

/**
 * The bitmap that a lock buffer is written back into, with the locked rectangle: the target
 * format is the buffer's pixel format, the source format the bitmap's own. Rows of the buffer are
 * padded to whole 32-bit words.
 */
public abstract class RasterTarget {
    /**
     * The bitmap written into; its size bounds the buffer.
     */
    protected final Bitmap limits;
    protected final int offsetX;
    protected final int offsetY;
    protected final int width;
    protected final int height;
    /**
     * Bytes after each buffer row that hold no pixel.
     */
    protected final int rowPadding;
    private final int targetFormat;

    protected RasterTarget(Bitmap image, DecoderOptions options) {
        this.limits = image;
        this.offsetX = options.getX();
        this.offsetY = options.getY();
        this.width = options.getWidth();
        this.height = options.getHeight();
        this.targetFormat = options.getPixelFormat();
        int bits = ImageBase.bitsPerPixel(targetFormat);
        this.rowPadding = RasterData.computeRowOffset(width, bits, RasterData.computeAlignedStride(width, bits));
    }

    public abstract void decode();

    /**
     * Pixel format code of the buffer.
     */
    protected int getTargetFormat() {
        return targetFormat;
    }

    /**
     * Pixel format code of the bitmap.
     */
    protected int getSourceFormat() {
        return limits.getPixelFormat();
    }

    protected int getBitsPerPixel() {
        return ImageBase.bitsPerPixel(targetFormat);
    }

    /**
     * True for formats that pack several pixels into a byte.
     */
    protected static boolean isSubByte(int bitsPerPixel) {
        return bitsPerPixel < 8;
    }

    protected BufferedImage getImage() {
        return limits.getBufferedImage();
    }

    protected WritableRaster getRaster() {
        return getImage().getRaster();
    }

    protected DataBuffer getDataBuffer() {
        return getRaster().getDataBuffer();
    }

    /**
     * Data element index of the rectangle's top-left pixel; e.g. x 2, y 1, image width 10 and
     * 4 elements per pixel give (2 + 10) * 4 = 48.
     */
    protected int getPixelOffset() {
        return (offsetX + offsetY * getImage().getWidth()) * getRaster().getNumDataElements();
    }

    /**
     * Data elements between the end of the rectangle in one row and its start in the next.
     */
    protected int getScanlineStride() {
        return (getImage().getWidth() - width) * getRaster().getNumDataElements();
    }
}
