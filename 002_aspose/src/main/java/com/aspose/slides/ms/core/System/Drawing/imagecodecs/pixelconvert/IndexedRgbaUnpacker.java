package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;

/**
 * Same table expansion as the BGRA variant, but each pixel is stored as R, G, B, A.
 */
class IndexedRgbaUnpacker extends PaletteRowConverter {
    public IndexedRgbaUnpacker(int dstBitsPerPixel, int srcChannelWidth, int dstChannelWidth, PixelFormat srcPixelFormat, Rectangle2 area, PixelFormat dstPixelFormat, int srcLineSize, Palette srcPalette) {
        super(dstBitsPerPixel, srcChannelWidth, dstChannelWidth, srcPixelFormat, area.copy(), dstPixelFormat, srcLineSize, srcPalette);
    }

    @Override
    protected byte[][] buildTable(int[] colors) {
        byte[][] result = new byte[256][];
        for ( int i = 0; i < 256; i++ ) {
            result[i] = new byte[bytesPerPixel2 * pixelsPerByte]; // bytes per pixel * pixels per source byte
            int dstPosition = 0;

            // j = 0 takes the most significant index bits, so pixels keep their left-to-right
            // order. For example, 2-bit indices in 0xE4 give 3, 2, 1, 0.
            for ( int j = 0; j < pixelsPerByte; j++ ) {
                // calculate pixel value of destination format for color[j]
                int color = colors[i >> 8 - ( j + 1 ) * sourceChannels & indexMask];
                // Colors are ARGB ints. Only the byte order in the table differs from the BGRA
                // unpacker.
                byte a = (byte)( color >> 24 );
                byte r = (byte)( color >> 16 & 0xFF );
                byte g = (byte)( color >> 8 & 0xFF );
                byte b = (byte)( color & 0xFF );

                // And now for each source color index 'i' we have a 32-bit destination pixel pattern in R, G, B, A order

                result[i][dstPosition++] = r;
                result[i][dstPosition++] = g;
                result[i][dstPosition++] = b;
                result[i][dstPosition++] = a;
            }
        }
        return result;
    }
}
