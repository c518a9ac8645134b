/*
 * Decodes 48-bit pixels made of three little-endian 16-bit samples stored blue, green, red. The
 * region visitor writes the full 16-bit red, green and blue values to the pixel cursor as three
 * separate writes. readPixel instead reduces each sample to 8 bits with ColorMath.scale16To8 and
 * packs an opaque ARGB int.
 */
package com.aspose.slides.ms.core.p6a2feef8.pixeldecode;

import com.aspose.slides.ms.core.System.Drawing.color.ColorMath;
import com.aspose.slides.ms.core.drawing.drawing.DecoderOptions;
import com.aspose.slides.ms.core.imaging.cursors.BitPackedCursor;
import com.aspose.slides.ms.core.imaging.cursors.PixelCursor;
import com.aspose.slides.ms.core.imaging.cursors.RegionWalker;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.imaging.RasterData;

/**
 * 48 bits per pixel: 16 bits per channel RGB samples.
 */
public class Rgb48Decoder extends PixelDecoder {
    public Rgb48Decoder(Bitmap imageInfo, DecoderOptions options, RasterData data) {
        super(imageInfo, options, data);
    }

    @Override
    protected RegionWalker.Visitor createWriter() {
        return new RegionWalker.Visitor() {
            @Override
            public void visit(PixelCursor c, BitPackedCursor d) {
                int b0 = d.read() & 0xFF;
                int b1 = d.read() & 0xFF;
                
                int b2 = d.read() & 0xFF;
                int b3 = d.read() & 0xFF;

                int b4 = d.read() & 0xFF;
                int b5 = d.read() & 0xFF;

                // The low byte comes first, so bytes 0x34 then 0x12 give blue 0x1234.
                int blue = (b1 << 8) | b0;
                int green = (b3 << 8) | b2;
                int red = (b5 << 8) | b4;
                
                // Channels are written red, green, blue, the reverse of their stored order.
                c.write(red);
                c.write(green);
                c.write(blue);
            }
        };
    }

    @Override
    protected int readPixel(BitPackedCursor cursor) {
        int b0 = cursor.read() & 0xFF;
        int b1 = cursor.read() & 0xFF;
        
        int b2 = cursor.read() & 0xFF;
        int b3 = cursor.read() & 0xFF;

        int b4 = cursor.read() & 0xFF;
        int b5 = cursor.read() & 0xFF;

        // The 0xFF mask keeps only the low eight bits of the scaled value, so it cannot spill into
        // the neighbouring channel's bits.
        int blue = 0xFF & ColorMath.scale16To8((b1 << 8) | b0);
        int green = 0xFF & ColorMath.scale16To8((b3 << 8) | b2);
        int red = 0xFF & ColorMath.scale16To8((b5 << 8) | b4);
        return 0xFF000000 | red << 16 | green << 8 | blue;
    }
}
