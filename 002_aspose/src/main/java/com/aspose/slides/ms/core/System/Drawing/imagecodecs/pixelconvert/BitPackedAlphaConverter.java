/*
 * Packs palette indices into a narrower bit depth by merging several source bytes into each
 * destination byte. It uses the first block of the lookup table that the parent builds: each
 * source byte's converted bits are shifted into their slot and ORed into the accumulator. The
 * accumulator is stored once enough source bytes have been merged. Because the accumulator is an
 * instance field, a partly filled byte left after the last row carries into the next call on the
 * same instance.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.IndexedConverter;

public class BitPackedAlphaConverter extends BitPackedPaletteConverter {
    /**
     * Kept in a field, so the last row's partial bits persist across calls until a byte is
     * completed or flushed.
     */
    private byte accumulator;

    public BitPackedAlphaConverter(int dstBitsPerPixel, int srcChannelWidth, int dstChannelWidth, Palette srcPalette, PixelFormat srcPixelFormat, Rectangle2 area, int srcLineSize, Palette dstPalette, PixelFormat dstPixelFormat, int optimizerMethod, IndexedConverter optimizer, int matchPalette) {
        super(dstBitsPerPixel, srcChannelWidth, dstChannelWidth, srcPalette, srcPixelFormat, area.copy(), srcLineSize, dstPalette, dstPixelFormat, optimizerMethod, optimizer, matchPalette);
    }

    @Override
    protected void convertPixels(byte[] srcData, int srcOffset, int x, int width, int height, byte[] destData, int outOffset, int outStride) {
        int minSrcByte = ( ( x + width * sourceChannels ) - 1 ) / 8;
        int backDestByteCount = minSrcByte - x / 8 + 1;
        // several source bytes are merged into one destination byte
        int srcBytesPerDestByte = sourceChannels / destChannels;
        int srcBitsPerDestByte = srcBytesPerDestByte * 8;
        // Destination bits each source byte contributes, which is also the shift between slots: a
        // 4-bit source packed to 1 bit merges 4 source bytes per destination byte, 2 bits each,
        // shifted by 0, 2, 4 and 6.
        int dstPixelsPerByte = 8 / srcBytesPerDestByte;

        int backDestByteStartOffset = x % srcBitsPerDestByte / 8;
        // When true, a partly filled accumulator is written at the end of every row, without
        // advancing dstPos, and then cleared. When false, only rows before the last clear it.
        boolean backDestByteWholeMode = ( minSrcByte == ( sourceLayout.getBitsPerPixel() * sourceChannels - 1 ) / 8 );

        for ( int y0 = 0; y0 < height; y0++ ) {
            int srcPos = srcOffset + sourceLineSize * y0;
            int dstPos = outOffset + outStride * y0;
            int nextDestination = backDestByteStartOffset;
            for ( int srcByte = 0; srcByte < backDestByteCount; srcByte++ ) {
                byte byteData = srcData[srcPos++];
                // Masking before the shift keeps it unsigned, so a byte with its top bit set does
                // not spread ones into lower slots.
                byte shifted = (byte)( ( lookupTable[byteData & 0xFF] & 0xFF ) >> dstPixelsPerByte * nextDestination );
                accumulator |= ( shifted & 0xFF );
                if ( ++nextDestination == srcBytesPerDestByte ) {
                    nextDestination = 0;
                    destData[dstPos++] = accumulator;
                    accumulator = (byte)0;
                }
            }

            if ( backDestByteWholeMode && nextDestination > 0 ) {
                destData[dstPos] = accumulator;
                accumulator = (byte)0;
            } else if ( y0 < height - 1 ) {
                // The next row starts a new destination byte; only the last row's bits carry.
                accumulator = (byte)0;
            }
        }
    }
}
