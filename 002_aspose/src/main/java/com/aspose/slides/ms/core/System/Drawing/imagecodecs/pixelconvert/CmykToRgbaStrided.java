/*
 * Converts CMYK pixels into 4-byte pixels of red, green, blue and an opaque 0xFF, reading only the
 * first four bytes of each source pixel. Each pixel's start advances by the source layout's
 * channel count in bytes, so any bytes past the fourth are skipped. Rows lie sourceLineSize and
 * destStride bytes apart.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.convert.MathHelper;

public class CmykToRgbaStrided extends PixelConverter
{
    public CmykToRgbaStrided(int sourceLineSize, int destLineSize, int sourceOffset, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat sourcePixelLayout, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2 sourceFrame, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat destinationPixelLayout, int destinationLastBitIndex)
    {
        super(sourceLineSize, destLineSize, sourceOffset, sourcePixelLayout, sourceFrame.copy(), destinationPixelLayout, destinationLastBitIndex);
    }

    @Override
	protected void convertPixels(byte[] source, int sourceOffset, int sourceY, int imageWidth, int imageHeight, byte[] dest, int destOffset, int destStride)
    {
        for (int currentRow = 0; currentRow < imageHeight; ++currentRow)
        {
            int currentSrcOffset = sourceOffset + sourceLineSize * currentRow;
            int currentDstOffset = destOffset + destStride * currentRow;

            int destinationCursor = currentDstOffset;
            int sourceCursor;
            for (int destPixel = 0; destPixel < imageWidth; destPixel++)
            {
                // With a channel count of 5, pixel 2 starts 10 bytes into the row and its fifth
                // byte is never read. A count below 4 would make neighbouring pixels overlap.
                sourceCursor = currentSrcOffset + sourceLayout.getChannelCount() * destPixel;

                double c = 1.0 - ((source[sourceCursor++] & 0xFF) / 255.0);
                double m = 1.0 - ((source[sourceCursor++] & 0xFF) / 255.0);
                double y = 1.0 - ((source[sourceCursor++] & 0xFF) / 255.0);
                double k = 1.0 - ((source[sourceCursor++] & 0xFF) / 255.0);

                // Each output is channel byte times K byte over 255, truncated, and the value
                // derived from cyan is written first.
                dest[destinationCursor++] = (byte) ((int) MathHelper.max(0, MathHelper.min(255, 255 * (1 - c) * (1 - k))) & 0xFF);
                dest[destinationCursor++] = (byte) ((int) MathHelper.max(0, MathHelper.min(255, 255 * (1 - m) * (1 - k))) & 0xFF);
                dest[destinationCursor++] = (byte) ((int) MathHelper.max(0, MathHelper.min(255, 255 * (1 - y) * (1 - k))) & 0xFF);
                dest[destinationCursor++] = (byte)0xFF;
            }
        }
    }
}
