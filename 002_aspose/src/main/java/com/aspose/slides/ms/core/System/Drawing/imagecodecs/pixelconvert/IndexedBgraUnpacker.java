package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;

/**
 * Expands packed palette indices into 4-byte B, G, R, A pixels through a 256-entry table keyed by
 * the source byte value.
 */
public class IndexedBgraUnpacker extends PaletteRowConverter {
    public IndexedBgraUnpacker(int dstBitsPerPixel, int srcChannelWidth, int dstChannelWidth, PixelFormat srcPixelFormat, Rectangle2 area, PixelFormat dstPixelFormat, int srcLineSize, Palette srcPalette) {
        super(dstBitsPerPixel, srcChannelWidth, dstChannelWidth, srcPixelFormat, area.copy(), dstPixelFormat, srcLineSize, srcPalette);
    }

    @Override
    protected byte[][] buildTable(int[] colors) {
        byte[][] result = new byte[256][];
        for ( int i = 0; i < 256; i++ ) {
            result[i] = new byte[bytesPerPixel2 * pixelsPerByte]; // bytes per pixel * pixels per source byte
            int dstPosition = 0;

            // The first pixel comes from the most significant bits. With srcChannelWidth 4 and i =
            // 0xA3, j = 0 reads colors[0xA] and j = 1 reads colors[3].
            for ( int j = 0; j < pixelsPerByte; j++ ) {
                // calculate pixel value of destination format for color[j]
                int color = colors[i >> 8 - ( j + 1 ) * sourceChannels & indexMask];
                // Colors are ARGB ints, with alpha in the top byte.
                byte a = (byte)( color >> 24 );
                byte r = (byte)( color >> 16 & 0xFF );
                byte g = (byte)( color >> 8 & 0xFF );
                byte b = (byte)( color & 0xFF );

                // And now for each source color index 'i' we have a 32-bit destination pixel pattern in B, G, R, A order

                result[i][dstPosition++] = b;
                result[i][dstPosition++] = g;
                result[i][dstPosition++] = r;
                result[i][dstPosition++] = a;
            }
        }
        return result;
    }
}
