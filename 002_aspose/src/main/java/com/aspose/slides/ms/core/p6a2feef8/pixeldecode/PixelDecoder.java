package com.aspose.slides.ms.core.p6a2feef8.pixeldecode;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.ImageBase;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;
import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;
import com.aspose.slides.ms.core.imaging.cursors.BitPackedCursor;
import com.aspose.slides.ms.core.imaging.cursors.PixelCursor;
import com.aspose.slides.ms.core.imaging.cursors.RegionWalker;
import com.aspose.slides.runtime.system.ArgumentException;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;

/**
 * Writes the pixels of an unlocked lock buffer back into the bitmap. When the buffer's pixel
 * format is the bitmap's own, the samples go straight into the bitmap's data buffer
 * (copyPixels); otherwise every pixel is read as ARGB (readPixel) and set on the image.
 */
public abstract class PixelDecoder {
    /**
     * Position of the locked rectangle in the bitmap.
     */
    protected final int originX;
    protected final int originY;
    /**
     * Size of the locked rectangle, in pixels.
     */
    protected final int regionWidth;
    protected final int regionHeight;
    /**
     * Bytes after each row of the buffer that hold no pixel.
     */
    protected final int rowPadding;

    private final Bitmap image;
    private final RasterData data;

    protected PixelDecoder(Bitmap image, DecoderOptions options, RasterData data) {
        this.image = image;
        this.data = data;
        this.originX = options.getX();
        this.originY = options.getY();
        this.regionWidth = data.getWidth();
        this.regionHeight = data.getHeight();
        this.rowPadding = RasterData.computeRowOffset(data.getWidth(), ImageBase.bitsPerPixel(data.getBitDepth()),
                data.getStride());
    }

    public void decode() {
        if (getFlags() == image.getPixelFormat()) {
            copyPixels();
        } else {
            validate();
            writePixels();
        }
    }

    /**
     * Copies the buffer into the bitmap's data elements through the writer of createWriter.
     */
    protected void copyPixels() {
        PixelCursor pixels = new PixelCursor(originX, originY, regionWidth, regionHeight, getDestination());
        BitPackedCursor bits = new BitPackedCursor(regionWidth, rowPadding, getSourceBytes());
        new RegionWalker(originX, originY, regionWidth, regionHeight, pixels, bits).walk(createWriter());
    }

    /**
     * The per-pixel writer used by copyPixels: reads one pixel of the buffer and writes its data
     * elements.
     */
    protected abstract RegionWalker.Visitor createWriter();

    /**
     * Reads one pixel of the buffer as a packed ARGB value.
     */
    protected abstract int readPixel(BitPackedCursor cursor);

    /**
     * Checks that the buffer can be converted into the bitmap's format; 16-bit grayscale data
     * goes back only into a 16-bit grayscale bitmap.
     */
    protected void validate() {
        if (getFlags() == 1052676 && image.getPixelFormat() != 1052676) {
            throw new ArgumentException("Parameter 'format' is not valid");
        }
    }

    private void writePixels() {
        BufferedImage destination = getDestination();
        BitPackedCursor cursor = new BitPackedCursor(regionWidth, rowPadding, getSourceBytes());
        for (int y = 0; y < regionHeight; y++) {
            for (int x = 0; x < regionWidth; x++) {
                destination.setRGB(originX + x, originY + y, readPixel(cursor));
            }
            cursor.nextRow();
        }
    }

    /**
     * Pixel format code of the buffer's data.
     */
    protected int getFlags() {
        return data.getBitDepth();
    }

    protected byte[] getSourceBytes() {
        return data.getData().getBytes();
    }

    protected BufferedImage getDestination() {
        return image.getBufferedImage();
    }

    /**
     * The data buffer of the bitmap's raster.
     */
    protected DataBuffer getRaster() {
        return getDestination().getRaster().getDataBuffer();
    }
}
