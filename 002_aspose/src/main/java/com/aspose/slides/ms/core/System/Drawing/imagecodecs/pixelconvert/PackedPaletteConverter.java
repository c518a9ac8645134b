/*
 * Remaps packed palette indices between two palettes of the same bit depth. The constructor fills
 * a 256-entry table so that each possible byte becomes a byte with every pixel's new index at its
 * old bit position. convertPixels then swaps each row byte for its table entry.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.CachedPalette;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.IndexedConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;

//  Converts packed indexed pixels of a line through a 256-entry lookup table to indices of another palette.
public final class PackedPaletteConverter extends PixelConverter
{
    private final static int paletteSize = 256;

    private final byte[] lookupTable;

    public PackedPaletteConverter(int dstBitsPerPixel, int srcChannelWidth, int dstChannelWidth, Palette srcPalette, PixelFormat dstPixelFormat, Rectangle2 area, int srcLineSize, Palette dstPalette, int optimizerMethod, IndexedConverter optimizer, int matchPalette)
    {
        super(dstBitsPerPixel, srcChannelWidth, dstChannelWidth, dstPixelFormat, area.copy(), dstPixelFormat, srcLineSize);
        if ( srcPalette == null ) {
            throw new ArgumentNullException("sourcePalette");
        }

        if ( dstPalette == null ) {
            throw new ArgumentNullException("destinationPalette");
        }

        lookupTable = new byte[paletteSize];

        int colorCount = (int)MathHelper.pow(2.0, this.sourceChannels);
        int[] colors = null;
        int pixelsPerByte = 8 / this.sourceChannels;

        // With equal depths this is both the mask that extracts a source index and the highest
        // index that fits the output.
        int maxDstIndex = colorCount - 1;
        if ( optimizerMethod == 2 ) { // fast optimization for indexed colors 
            byte[] submap = buildIndexMap(optimizer, dstPixelFormat, dstPixelFormat, colorCount, colorCount);

            // apply submap to all 256 possible source byte values
            for ( int pp = 0; pp < paletteSize; pp++ ) {
                // Each pixel keeps its bit position: at 2 bits, pos steps 6, 4, 2, 0 and the
                // mapped index is shifted back to the same place.
                int pos = 8 - this.sourceChannels;
                byte val = 0;
                for ( int bit = 0; bit < pixelsPerByte; bit++ ) {
                    int dstIndex = ( pp >> pos ) & maxDstIndex;
                    val |= (byte)( submap[dstIndex] << pos );
                    pos -= this.sourceChannels;
                }

                lookupTable[pp] = val;
            }
        }
        else { // use slow exact conversion
            // Any mode other than 2 looks each palette color up in the destination palette through
            // a cache; an index wider than the depth becomes matchPalette.
            colors = ensureCapacity(srcPalette, this.sourceChannels).getColors();
            CachedPalette dstCache = new CachedPalette(dstPalette);
            for ( int pp = 0; pp < paletteSize; pp++ ) {
                int pos = 8 - this.sourceChannels;
                byte val = 0;
                for ( int bit = 0; bit < pixelsPerByte; bit++ ) {
                    int color = colors[( pp >> pos ) & maxDstIndex];
                    int dstIndex = dstCache.mapColor(color);
                    if ( dstIndex > maxDstIndex )
                        dstIndex = matchPalette;

                    val |= (byte)( dstIndex << pos );
                    pos -= this.sourceChannels;
                }

                lookupTable[pp] = val;
            }
        }
    }

    @Override
    protected void convertPixels(byte[] srcData, int srcOffset, int x, int width, int height, byte[] destData, int outOffset, int outStride)
    {
        // Bytes spanned by the row's bits, counted from the byte holding bit x: x = 4, width 3 at
        // 4 bits gives (4 + 12 - 1) / 8 - 0 + 1 = 2. Whole bytes are mapped, so pixels outside the
        // span that share the first or last byte are rewritten too.
        int maxBytesPerDstLine = ( ( x + width * sourceChannels - 1 ) / 8 ) - x / 8 + 1;
        for ( int y0 = 0; y0 < height; y0++ ) {
            int srcPos = srcOffset + sourceLineSize * y0;
            int dstPos = outOffset + outStride * y0;
            for ( int dstByte = 0; dstByte < maxBytesPerDstLine; dstByte++ ) {
                destData[dstPos + dstByte] = lookupTable[srcData[srcPos + dstByte] & 0xFF];
            }
        }
    }
}
