/*
 * Decodes 32-bit pixels stored as four bytes in blue, green, red, alpha order into packed ARGB
 * ints. It does this either through a region visitor that writes each int to a pixel cursor or
 * through readPixel for single pixels.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixeldecode;

import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;
import com.aspose.slides.ms.core.imaging.cursors.BitPackedCursor;
import com.aspose.slides.ms.core.imaging.cursors.PixelCursor;
import com.aspose.slides.ms.core.imaging.cursors.RegionWalker;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;

/**
 * 32 bits per pixel ARGB samples.
 */
public class Argb32Decoder extends PixelDecoder {
    public Argb32Decoder(Bitmap imageInfo, DecoderOptions options, RasterData data) {
        super(imageInfo, options, data);
    }

    @Override
    protected RegionWalker.Visitor createWriter() {
        return new RegionWalker.Visitor() {
            @Override
            public void visit(PixelCursor c, BitPackedCursor d) {
                // Bytes are read in memory order, so the first byte becomes the low byte: bytes
                // 10, 20, 30, 40 give 0x281E140A. Unlike readPixel, this path keeps the stored
                // alpha whatever the flags are.
                int b = d.read() & 0xFF;
                int g = d.read() & 0xFF;
                int r = d.read() & 0xFF;
                int a = d.read() & 0xFF;
                c.write((a << 24) | (r << 16) | (g << 8) | b);
            }
        };
    }

    @Override
    protected int readPixel(BitPackedCursor cursor) {
        int b = cursor.read() & 0xFF;
        int g = cursor.read() & 0xFF;
        int r = cursor.read() & 0xFF;
        int a = cursor.read() & 0xFF;
        // for this format the stored alpha byte is ignored and pixels are opaque
        if (getFlags() == 139273)
            a = 255;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
