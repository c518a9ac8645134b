/*
 * Copies a 32-bit-per-pixel source region into the destination's byte raster and rotates each
 * pixel's four bytes so the last source byte comes first. When the region fills the destination
 * and rows have no padding, copyPixels handles every pixel in one pass; otherwise it goes row by
 * row. Both paths use reorderChannels for the per-pixel shuffle.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixeldecode;

import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;
import com.aspose.slides.ms.core.imaging.cursors.RegionWalker;
import com.aspose.slides.ms.convert.ImageOutputException;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;

import java.awt.image.DataBufferByte;

/**
 * 32 bits per pixel ABGR samples.
 */
public class Abgr32Decoder extends Argb32Decoder {
    public Abgr32Decoder(Bitmap imageInfo, DecoderOptions options, RasterData data) {
        super(imageInfo, options, data);
    }

    @Override
    protected void copyPixels() {
        byte[] srcArr = getSourceBytes();
        byte[] dstArr = ((DataBufferByte) getRaster()).getData();

        // In the whole-image case the flat arrays line up, so all regionWidth * regionHeight
        // pixels are shuffled in one call.
        if (originX == 0 && originY == 0 && rowPadding == 0 && regionWidth == getDestination().getWidth() && regionHeight == getDestination().getHeight()) {
            reorderChannels(srcArr, dstArr, 0, 0, regionWidth * regionHeight);
        } else {
            int stride = getDestination().getWidth() * 4;
            int lineSize = regionWidth * 4;
            // p starts at the region's top-left byte in the destination; for originX 2, originY 1
            // and width 10, stride is 40 and p is 8 + 40 = 48.
            int y, p = originX * 4 + originY * stride, s = 0;
            for (y = 0; y < regionHeight; y++) {
                reorderChannels(srcArr, dstArr, s, p, regionWidth);
                p += stride;
                // Source rows are packed lineSize plus rowPadding bytes apart, while destination
                // rows step a full image stride.
                s += rowPadding + lineSize;
            }
        }
    }

    private void reorderChannels(byte[] srcArr, byte[] dstArr, int s, int p, int x) {
        // x counts pixels, not bytes; source bytes (b0, b1, b2, b3) land as (b3, b0, b1, b2).
        while (x -- > 0) {
            dstArr[p] = srcArr[s + 3];
            dstArr[p + 1] = srcArr[s ];
            dstArr[p + 2] = srcArr[s + 1];
            dstArr[p + 3] = srcArr[s + 2];
            s += 4;
            p += 4;
        }
    }
    @Override
    protected RegionWalker.Visitor createWriter() {
        throw new ImageOutputException("This method must not be called!");
    }
}
