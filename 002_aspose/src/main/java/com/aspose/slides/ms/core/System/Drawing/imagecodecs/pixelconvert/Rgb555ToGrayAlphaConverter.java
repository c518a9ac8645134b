/*
 * Converts rows of RGB555 pixels, two bytes each with the low byte first, into a gray byte
 * followed by a fully opaque alpha byte.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

public class Rgb555ToGrayAlphaConverter extends PixelConverter
{
    private static final int bytesPerPixel4 = 2;

    public Rgb555ToGrayAlphaConverter(int dstBitsPerPixel, int srcChannelWidth, int dstChannelWidth, PixelFormat srcPixelFormat, Rectangle2 area, PixelFormat dstPixelFormat, int srcLineSize)
    {
        super(dstBitsPerPixel, srcChannelWidth, dstChannelWidth, srcPixelFormat, area.copy(), dstPixelFormat, srcLineSize);
    }

    @Override
    protected void convertPixels(byte[] srcPpData, int srcPpOffset, int x, int outWidth, int outHeight, byte[] dstPp, int outOffset, int outStride)
    {
        // Compute scale factor
        double scaleFactor = ( (double)255 ) / 31;

        for ( int y0 = 0; y0 < outHeight; y0++ ) {
            int srcPos = srcPpOffset + sourceLineSize * y0;
            int dstPos = outOffset + outStride * y0;

            int position = 0;
            for ( int px = 0; px < outWidth; px++, position += 2 ) {
                // Red sits in bits 10-14, green in 5-9 and blue in 0-4 of this 15-bit value.
                int light = ( srcPpData[srcPos + position] & 0xFF ) | ( ( srcPpData[srcPos + position + 1] & 0xFF ) << 8 );

                // Scale RGB555 to RGB888 
                byte r = (byte)( scaleFactor * ( ( light & 0x7C00 ) >> 10 ) + 0.5 );
                // Each 5-bit channel is scaled by 255 / 31 and rounded into 0..255; the bytes are
                // masked back to unsigned when weighted.
                byte g = (byte)( scaleFactor * ( ( light & 0x03E0 ) >> 5 ) + 0.5 );
                // The weighted gray sum is truncated, not rounded: pure red 0x7C00 gives 0.2126 *
                // 255 = 54.2, stored as 54.
                byte b = (byte)( scaleFactor * ( light & 0x001F ) + 0.5 );

                // sRGB luminance conversion to greyscale, followed by an opaque alpha byte
                dstPp[dstPos++] = (byte)( 0.2126 * ( r & 0xFF ) + 0.7152 * ( g & 0xFF ) + 0.0722 * ( b & 0xFF ) );
                dstPp[dstPos++] = (byte)0xFF;
            }
        }
    }
}
