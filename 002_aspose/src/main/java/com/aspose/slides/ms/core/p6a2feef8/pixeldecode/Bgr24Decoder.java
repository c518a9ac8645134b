/*
 * Places a source region of 24-bit pixels, three bytes each, into the destination byte raster
 * without reordering bytes, and readPixel packs single pixels as opaque ARGB ints. copyPixels
 * either copies the whole destination buffer at once or copies one region row at a time into its
 * place.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixeldecode;

import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;
import com.aspose.slides.ms.core.imaging.cursors.BitPackedCursor;
import com.aspose.slides.ms.core.imaging.cursors.RegionWalker;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * 24 bits per pixel (8 bits per channel).
 */
public class Bgr24Decoder extends PixelDecoder {
    private static final int bytesPerPixel = 3;

    public Bgr24Decoder(Bitmap imageInfo, DecoderOptions options, RasterData data) {
        super(imageInfo, options, data);
    }

    @Override
    protected void copyPixels() {
        byte[] srcArr = getSourceBytes();
        byte[] dstArr = ((DataBufferByte) getRaster()).getData();
        BufferedImage dst = getDestination();

        // The single copy is used only when the region starts at the origin, matches the
        // destination size and has no row padding, so the source and destination layouts are
        // identical byte for byte.
        if (originX == 0 && originY == 0 && regionWidth == dst.getWidth() && regionHeight == dst.getHeight() && rowPadding == 0) {
            System.arraycopy(srcArr, 0, dstArr, 0, dstArr.length);
        } else {
            int stride = dst.getWidth() * bytesPerPixel;
            int lineSize = regionWidth * bytesPerPixel;
            // For example, originX 3, originY 2 and destination width 100 give a stride of 300 and
            // a start offset of 9 + 600 = 609.
            int y, p = originX * bytesPerPixel + originY * stride, s = 0;
            for (y = 0; y < regionHeight; y++) {
                System.arraycopy(srcArr, s, dstArr, p, lineSize);
                p += stride;
                s += rowPadding + lineSize;
            }
        }
    }

    @Override
    protected RegionWalker.Visitor createWriter() {
        throw new ImageOutputException("This method must not be called!");
    }

    @Override
    protected int readPixel(BitPackedCursor cursor) {
        int b = cursor.read() & 0xFF;
        int g = cursor.read() & 0xFF;
        int r = cursor.read() & 0xFF;
        // The three bytes are read as blue, green, red, and alpha is forced to 0xFF.
        return 0xFF000000 | r << 16 | g << 8 | b;
    }
}
