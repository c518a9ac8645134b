package com.aspose.slides.ms.core.drawing.drawing;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;

/**
 * The bitmap that a lock buffer is filled from, with the locked rectangle and the requested
 * pixel format. Rows of the buffer are stride bytes long: the pixels, then rowPadding bytes that
 * round the row up to whole 32-bit words.
 */
public abstract class RasterAccessBase {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    protected final int stride;
    protected final int rowPadding;

    private final Bitmap image;
    private final DecoderOptions options;

    protected RasterAccessBase(Bitmap image, DecoderOptions options) {
        this.image = image;
        this.options = options;
        this.x = options.getX();
        this.y = options.getY();
        this.width = options.getWidth();
        this.height = options.getHeight();
        int bits = ImageBase.bitsPerPixel(options.getPixelFormat());
        this.stride = RasterData.computeAlignedStride(width, bits);
        this.rowPadding = RasterData.computeRowOffset(width, bits, stride);
    }

    /**
     * Pixel format code of the bitmap.
     */
    protected int getImageFormat() {
        return image.getPixelFormat();
    }

    /**
     * Pixel format code the buffer is to hold.
     */
    protected int getRequestedFormat() {
        return options.getPixelFormat();
    }

    protected int getLockMode() {
        return options.getLockMode();
    }

    /**
     * True when the lock mode includes writing (bit 2).
     */
    protected static boolean isWriteMode(int lockMode) {
        return (lockMode & 2) != 0;
    }

    protected BufferedImage getSourceImage() {
        return image.getBufferedImage();
    }

    protected WritableRaster getRaster() {
        return getSourceImage().getRaster();
    }

    protected DataBuffer getDataBuffer() {
        return getRaster().getDataBuffer();
    }

    /**
     * Data element index of the rectangle's top-left pixel.
     */
    protected int getBufferOffset() {
        return (x + y * getSourceImage().getWidth()) * getRaster().getNumDataElements();
    }

    /**
     * Data elements between the end of the rectangle in one row and its start in the next.
     */
    protected int getBufferRowSkip() {
        return (getSourceImage().getWidth() - width) * getRaster().getNumDataElements();
    }
}
