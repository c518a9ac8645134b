/*
 * Converts rows of RGB555 pixels into one 8-bit gray byte per pixel using weighted luminance.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

//   Two bytes (low byte first) hold a 15 bit color value:
//   red in bits 10-14 (0x7C00), green in bits 5-9 (0x03E0), blue in bits 0-4 (0x001F).
public class Rgb555ToGrayConverter extends PixelConverter {
    private static final int bytesPerPixel5 = 2;

    public Rgb555ToGrayConverter(int dstBitsPerPixel, int srcChannelWidth, int dstChannelWidth, PixelFormat srcPixelFormat, Rectangle2 area, PixelFormat dstPixelFormat, int srcLineSize) {
        super(dstBitsPerPixel, srcChannelWidth, dstChannelWidth, srcPixelFormat, area.copy(), dstPixelFormat, srcLineSize);
    }

    @Override
    protected void convertPixels(byte[] srcPpData, int srcPpOffset, int x, int outWidth, int outHeight, byte[] dstPp, int outOffset, int outStride) {
        // Compute scale factor
        double scaleFactor = ( (double)255 ) / 31;

        // Source rows start sourceLineSize apart from srcPpOffset and output rows outStride apart
        // from outOffset; pixels take 2 bytes in and 1 byte out.
        for ( int y0 = 0; y0 < outHeight; y0++ ) {
            int srcPos = srcPpOffset + sourceLineSize * y0;
            int dstPos = outOffset + outStride * y0;

            int position = 0;
            for ( int px = 0; px < outWidth; px++, position += 2 ) {
                int light = ( srcPpData[srcPos + position] & 0xFF ) | ( ( srcPpData[srcPos + position + 1] & 0xFF ) << 8 );

                // Scale RGB555 to RGB888 
                byte r = (byte)( scaleFactor * ( ( light & 0x7C00 ) >> 10 ) + 0.5 );
                // Scaling by 255 / 31 and adding 0.5 rounds: 31 maps to 255, and 1 maps to 8.7, so
                // 8.
                byte g = (byte)( scaleFactor * ( ( light & 0x03E0 ) >> 5 ) + 0.5 );
                // The luminance sum is cast straight to a byte and so truncated: pure green 0x03E0
                // gives 0.7152 * 255 = 182.4, stored as 182.
                byte b = (byte)( scaleFactor * ( light & 0x001F ) + 0.5 );

                // sRGB luminance conversion to greyscale
                dstPp[dstPos++] = (byte)( 0.2126 * ( r & 0xFF ) + 0.7152 * ( g & 0xFF ) + 0.0722 * ( b & 0xFF ) );
            }
        }
    }
}
