/*
 * Base for converters that expand packed palette indices into multi-byte pixels. A subclass
 * supplies buildTable, which gives for each of the 256 byte values the output bytes of every pixel
 * in that byte. convertPixels builds the table from the source palette on first use and reuses it
 * afterwards, copying slices of its entries for each row.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;

public abstract class PaletteRowConverter extends PixelConverter {
    protected final int bytesPerPixel2;
    protected final int bitRatio;
    protected final int pixelsPerByte;
    protected final int indexMask;
    protected final Palette sourcePalette;
    private     byte[][] expandedTable;

    protected PaletteRowConverter(int dstBitsPerPixel, int srcChannelWidth, int dstChannelWidth, PixelFormat srcPixelFormat, Rectangle2 area, PixelFormat dstPixelFormat, int srcLineSize, Palette srcPalette)
    {
        super(dstBitsPerPixel, srcChannelWidth, dstChannelWidth, srcPixelFormat, area.copy(), dstPixelFormat, srcLineSize);
        if ( srcPalette == null ) {
            throw new ArgumentNullException("sourcePalette");
        }
        sourcePalette = srcPalette;

        indexMask = (int) MathHelper.pow(2.0, this.sourceChannels) - 1;
        pixelsPerByte = 8 / this.sourceChannels;
        bitRatio = this.destChannels / this.sourceChannels;
        bytesPerPixel2 = this.destChannels / 8;
    }

    @Override
    protected void convertPixels(byte[] srcPpData, int srcPpOffset, int x, int outWidth, int outHeight, byte[] dstPp, int outOffset, int outStride)
    {
        if ( expandedTable == null )
            expandedTable = buildTable(ensureCapacity(sourcePalette, sourceChannels).getColors());

        for ( int y0 = 0; y0 < outHeight; y0++ ) {
            int backSrcBitEnd = x + outWidth * sourceChannels;
            int backMinSrcByte = (backSrcBitEnd - 1) / 8 - x / 8 + 1;

            int bitSrcStartPos = x;
            // Byte offset, inside the first entry, of the pixel at bit x, so pixels before x in
            // the shared byte are skipped.
            int startDstPpPos = x % 8 / sourceChannels * bytesPerPixel2;
            int dstPos = 0;
            for ( int srcByte = 0; srcByte < backMinSrcByte; srcByte++ ) {
                byte[] copyFrom = expandedTable[srcPpData[srcByte + sourceLineSize * y0 + srcPpOffset] & 0xff];

                // Pixels up to the next byte boundary or the row end: a 4-bit source with x = 4
                // and width 3 copies 1 pixel from the first byte and 2 from the second.
                int pixelsToCopy = ( MathHelper.minInt((bitSrcStartPos + 8) / 8 * 8, backSrcBitEnd) - bitSrcStartPos ) / sourceChannels;

                int bytesToCopy = pixelsToCopy * bytesPerPixel2;
                System.arraycopy(copyFrom, startDstPpPos, dstPp, outOffset + dstPos, bytesToCopy);
                bitSrcStartPos += pixelsToCopy * sourceChannels;
                startDstPpPos = 0;
                dstPos += bytesToCopy;
            }

            // The parameter itself is advanced per row, which is why dstPos restarts at 0 each
            // row.
            outOffset += outStride;
        }
    }

    protected abstract byte[][] buildTable(int[] colors);
}
