/*
 * Converts packed palette indices from one bit depth to another through a precomputed table, so
 * each source byte costs one lookup per output byte. The constructor visits all 256 byte values,
 * unpacks their pixels from the high bits down, maps each index in the way chosen by
 * optimizerMethod, and repacks the results from the high bits down. When a source byte widens into
 * several destination bytes, the table holds one 256-entry block per destination byte.
 * convertPixels walks those blocks for each source byte of a row.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.IndexedConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;

public class BitPackedPaletteConverter extends PixelConverter {
    private final static int paletteSize = 256;
    /**
     * Entry block * 256 + b is destination byte number block produced from source byte value b;
     * subclasses read only block 0 directly.
     */
    protected final          byte[] lookupTable;
    private                  int pixelsPerGroup;
    private final int slotsPerByte;

    public BitPackedPaletteConverter(int dstBitsPerPixel, int srcChannelWidth, int dstChannelWidth, Palette srcPalette, PixelFormat srcPixelFormat, Rectangle2 area, int srcLineSize, Palette dstPalette, PixelFormat dstPixelFormat, int optimizerMethod, IndexedConverter optimizer, int matchPalette) {
        super(dstBitsPerPixel, srcChannelWidth, dstChannelWidth, srcPixelFormat, area.copy(), dstPixelFormat, srcLineSize);

        if ( srcPalette == null ) {
            throw new ArgumentNullException("sourcePalette");
        }

        if ( dstPalette == null ) {
            throw new ArgumentNullException("destinationPalette");
        }

        int colorCount = (int)MathHelper.pow(2.0, this.sourceChannels);
        int pixelsPerByte = 8 / this.sourceChannels;

        int maxSrcIndex = colorCount - 1;
        int dstColorCount = (int)MathHelper.pow(2.0, this.destChannels);
        int maxDstIndex = dstColorCount - 1;
        int dstGroupPixels = 8 / this.destChannels;

        // With a 1-bit source (8 pixels per byte) and a 4-bit destination (2 per byte), 8 / 2 = 4
        // blocks. For a narrower destination, such as 4-bit to 1-bit, 2 / 8 is 0, so one block is
        // used and its byte holds just the 2 pixels of the source byte in its top bits.
        pixelsPerGroup = pixelsPerByte / dstGroupPixels;
        if ( pixelsPerGroup == 0 ) {
            pixelsPerGroup = 1;
            dstGroupPixels = pixelsPerByte;
        }

        // Source bits covered by each block: 8 bits split over pixelsPerGroup blocks, 2 bits in
        // the 1-bit to 4-bit case.
        slotsPerByte = 8 / pixelsPerGroup;

        lookupTable = new byte[paletteSize * pixelsPerGroup];

        if ( optimizerMethod == 1 ) {
            // Mode 1 maps each source palette color through the destination palette; an index
            // beyond the destination depth becomes matchPalette.
            int[] colors = ensureCapacity(srcPalette, this.sourceChannels).getColors();

            // optimization - bruteforce convert 256 byte values
            for ( int srcIndex = 0; srcIndex < paletteSize; srcIndex++ ) {
                int srcPos = 8 - this.sourceChannels;
                int dstPos = 0;
                int groupShift = 0;

                while ( dstPos < pixelsPerByte ) {
                    int dstBitPos = 8 - this.destChannels;
                    byte val = 0;

                    for ( int bit = 0; bit < dstGroupPixels; bit++ ) {
                        // With a 1-bit source and srcIndex 0x80, srcPos 7 yields index 1 and
                        // srcPos 6 yields 0, packed at destination bits 4 and 0.
                        int color = colors[( srcIndex >> srcPos ) & maxSrcIndex];
                        int dstIndex = dstPalette.mapColor(color);
                        if ( dstIndex > maxDstIndex )
                            dstIndex = matchPalette;

                        val |= (byte)( dstIndex << dstBitPos );
                        srcPos -= this.sourceChannels;
                        dstBitPos -= this.destChannels;
                    }

                    lookupTable[srcIndex + groupShift] = val;
                    groupShift += 256;
                    dstPos += dstGroupPixels;
                }
            }
        }
        else if ( optimizerMethod == 0 ) {
            // optimization - bruteforce convert 256 byte values
            for ( int srcIndex = 0; srcIndex < paletteSize; srcIndex++ ) {
                int srcPos = 8 - this.sourceChannels;
                int dstPos = 0;
                int groupShift = 0;

                while ( dstPos < pixelsPerByte ) {
                    int dstBitPos = 8 - this.destChannels;
                    byte val = 0;

                    for ( int bit = 0; bit < dstGroupPixels; bit++ ) {
                        // Mode 0 keeps the index value itself, replacing values too large for the
                        // destination depth with matchPalette.
                        int color = srcIndex >> srcPos & maxSrcIndex;
                        int dstIndex = color;
                        if ( color > maxDstIndex )
                            dstIndex = matchPalette;

                        val |= (byte)( dstIndex << dstBitPos );
                        srcPos -= this.sourceChannels;
                        dstBitPos -= this.destChannels;
                    }

                    lookupTable[srcIndex + groupShift] = val;
                    groupShift += 256;
                    dstPos += dstGroupPixels;
                }
            }
        }
        else {
            // use optimized version
            byte[] submap = buildIndexMap(optimizer, srcPixelFormat, dstPixelFormat, colorCount, dstColorCount);

            // apply submap to all 256 possible source byte values
            for ( int pp = 0; pp < paletteSize; pp++ ) {
                // Any other mode takes destination indices from the optimizer's index map, with no
                // range check.
                int srcPos = 8 - this.sourceChannels;
                int dstPos = 0;
                int groupShift = 0;

                while ( dstPos < pixelsPerByte ) {
                    int dstBitPos = 8 - this.destChannels;
                    byte val = 0;

                    for ( int bit = 0; bit < dstGroupPixels; bit++ ) {
                        int index = ( pp >> srcPos ) & maxSrcIndex;
                        val |= (byte)( submap[index] << dstBitPos );
                        srcPos -= this.sourceChannels;
                        dstBitPos -= this.destChannels;
                    }

                    lookupTable[pp + groupShift] = val;
                    groupShift += 256;
                    dstPos += dstGroupPixels;
                }
            }
        }

    }

    @Override
    protected void convertPixels(byte[] srcData, int srcOffset, int x, int width, int height, byte[] destData, int outOffset, int outStride) {
        int srcBitWidth = width * sourceChannels;
        int srcByteCount = ( x + srcBitWidth - 1 ) / 8 - x / 8 + 1;
        int firstDestByte = x * pixelsPerGroup / 8;
        int backDestByteCount = ( ( srcBitWidth + x ) * pixelsPerGroup - 1 ) / 8 - firstDestByte + 1;
        // Block of the first source byte where the row starts. With a 1-bit source, 4-bit
        // destination, x = 12 and width 4, the row has one source byte and two destination bytes
        // from firstDestByte 6, and 12 / 2 % 4 = 2, so blocks 2 and 3 are written.
        int waitPixels = x / slotsPerByte % pixelsPerGroup;

        for ( int y0 = 0; y0 < height; y0++ ) {
            int srcPos = srcOffset + sourceLineSize * y0;
            int dstPos = y0 * outStride + outOffset;
            int groupTop = waitPixels * 256;
            int destByte = 0;
            int currentDest = waitPixels;
            for ( int srcByte = 0; srcByte < srcByteCount; srcByte++ ) {
                byte data = srcData[srcPos++];
                // Blocks to emit for this byte: the first byte skips its leading blocks, and the
                // count is cut to the destination bytes left in the row.
                int copyBytes = MathHelper.minInt(MathHelper.minInt(pixelsPerGroup,
                        pixelsPerGroup - currentDest), backDestByteCount - destByte);

                // each source byte expands to several destination bytes, one lookup table block per byte
                for ( int k = 0; k < copyBytes; k++ ) {
                    byte converted = lookupTable[groupTop + ( data & 0xFF )];
                    destData[dstPos + destByte++] = converted;
                    groupTop += 256;
                }

                // Only the first source byte of a row starts inside a group; later bytes begin at
                // block 0.
                groupTop = 0;
                currentDest = 0;
            }
        }
    }
}
