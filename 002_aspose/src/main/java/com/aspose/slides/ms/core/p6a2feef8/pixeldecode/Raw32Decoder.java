/*
 * Places a 32-bit-per-pixel source region into the destination byte raster with no byte
 * reordering, and reuses the parent's readPixel for single pixels. The whole-image case is one
 * array copy. Otherwise each region row goes to its offset in the destination, and source rows
 * advance by lineSize plus rowPadding.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixeldecode;

import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;
import com.aspose.slides.ms.core.imaging.cursors.RegionWalker;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;

import java.awt.image.DataBufferByte;

/**
 * 32 bits per pixel.
 */
public class Raw32Decoder extends Argb32Decoder {
    public Raw32Decoder(Bitmap imageInfo, DecoderOptions options, RasterData data) {
        super(imageInfo, options, data);
    }

    @Override
    protected void copyPixels() {
        byte[] srcArr = getSourceBytes();
        byte[] dstArr = ((DataBufferByte) getRaster()).getData();

        if (originX == 0 && originY == 0 && rowPadding == 0 && regionWidth == getDestination().getWidth() && regionHeight == getDestination().getHeight()) {
            System.arraycopy(srcArr, 0, dstArr, 0, srcArr.length);
        } else {
            int stride = getDestination().getWidth() * 4;
            int lineSize = regionWidth * 4;
            int y, p = originX * 4 + originY * stride, s = 0;
            for (y = 0; y < regionHeight; y++) {
                // Each row copies regionWidth * 4 bytes, so the padding bytes at the end of a
                // source row are never written to the destination.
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
}
