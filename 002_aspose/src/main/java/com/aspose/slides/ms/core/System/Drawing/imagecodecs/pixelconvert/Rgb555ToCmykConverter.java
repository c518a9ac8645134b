/*
 * Converts rows of RGB555 pixels into three output bytes per pixel by passing each color through a
 * CMYK decomposition. Each 5-bit channel is widened to 8 bits and turned into cyan, magenta and
 * yellow, with black as their minimum. Each channel is then rebuilt as 255 times (1 - normalized
 * value) times (1 - black).
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

//   Two bytes (low byte first) hold a 15 bit color value:
//   red in bits 10-14 (0x7C00), green in bits 5-9 (0x03E0), blue in bits 0-4 (0x001F).
public class Rgb555ToCmykConverter extends PixelConverter {
    private static final int bytesPerPixel3 = 2;

    public Rgb555ToCmykConverter(int dstBitsPerPixel, int srcChannelWidth, int dstChannelWidth, PixelFormat srcPixelFormat, Rectangle2 area, PixelFormat dstPixelFormat, int srcLineSize) {
        super(dstBitsPerPixel, srcChannelWidth, dstChannelWidth, srcPixelFormat, area.copy(), dstPixelFormat, srcLineSize);
    }

    @Override
    protected void convertPixels(byte[] srcPpData, int srcPpOffset, int x, int outWidth, int outHeight, byte[] dstPp, int outOffset, int outStride) {
        // Compute scale factor
        double scaleFactor = ( (double)255 ) / 31;

        for ( int y0 = 0; y0 < outHeight; y0++ ) {
            int srcPos = srcPpOffset + sourceLineSize * y0;
            int dstPos = outOffset + outStride * y0;

            int position = 0;
            for ( int px = 0; px < outWidth; px++, position += 2 ) {
                // Pixels start at srcPpOffset and sit 2 bytes apart; rows are sourceLineSize
                // apart.
                int light = ( srcPpData[srcPos + position] & 0xFF ) | ( ( srcPpData[srcPos + position + 1] & 0xFF ) << 8 );

                // Scale RGB555 to RGB888.
                int r = (byte)( scaleFactor * ( ( light & 0x7C00 ) >> 10 ) + 0.5 );
                // Widening scales by 255 / 31 and rounds: 31 becomes 255, and 16 becomes 131.6 +
                // 0.5, truncated to 132.
                int g = (byte)( scaleFactor * ( ( light & 0x03E0 ) >> 5 ) + 0.5 );
                int b = (byte)( scaleFactor * ( light & 0x001F ) + 0.5 );

                // Convert RGB to scaled CMYK
                double cyan = 1.0 - ( (double)( r & 0xFF ) / (double)255 );
                double magenta = 1.0 - ( (double)( g & 0xFF ) / (double)255 );
                double yellow = 1.0 - ( (double)( b & 0xFF ) / (double)255 );
                double black = MathHelper.minDouble(MathHelper.minDouble(MathHelper.minDouble(1.0, cyan), magenta), yellow);

                double Cyan2;
                double Magenta2;
                double Yellow2;
                // For pure black, 1 - black is near zero and the divisions below would divide by
                // it, so the normalized values are set to 0 instead.
                if ( MathHelper.abs(black - 1.0) < 0.001 ) {
                    Cyan2 = 0.0;
                    Magenta2 = 0.0;
                    Yellow2 = 0.0;
                }
                else {
                    Cyan2 = ( cyan - black ) / ( (double)1 - black );
                    Magenta2 = ( magenta - black ) / ( (double)1 - black );
                    Yellow2 = ( yellow - black ) / ( (double)1 - black );
                }

                // Convert back to channel values clamped to 0..255

                cyan = MathHelper.maxDouble(0.0,
                        MathHelper.minDouble(255.0, 255.0 * ( (double)1 - Cyan2 ) * ( (double)1 - black ))
                );
                // White 0x7FFF gives inputs of 255 and black 0, so each output is 255; black
                // 0x0000 takes the guard branch and outputs 0.
                magenta = MathHelper.maxDouble(0.0,
                        MathHelper.minDouble(255.0, 255.0 * ( (double)1 - Magenta2 ) * ( (double)1 - black ))
                );
                yellow = MathHelper.maxDouble(0.0,
                        MathHelper.minDouble(255.0, 255.0 * ( (double)1 - Yellow2 ) * ( (double)1 - black ))
                );

                // Values of 128 and above become negative Java bytes but keep their unsigned bit
                // pattern.
                dstPp[dstPos++] = (byte)cyan;
                dstPp[dstPos++] = (byte)magenta;
                dstPp[dstPos++] = (byte)yellow;
            }
        }
    }
}
