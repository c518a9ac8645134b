/*
 * Converts rows of 4-byte CMYK pixels into 3-byte pixels written in blue, green, red order, with
 * the first byte taken from yellow and the last from cyan. Rows lie sourceLineSize bytes apart in
 * the source and destStride bytes apart in the destination, and both cursors run through a row
 * with no gaps.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.convert.MathHelper;

public class CmykToBgr extends PixelConverter
{
    public CmykToBgr(int sourceLineSize, int destLineSize, int sourceOffset, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat sourcePixelLayout, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2 sourceFrame, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat destinationPixelLayout, int destinationLastBitIndex)
    {
        super(sourceLineSize, destLineSize, sourceOffset, sourcePixelLayout, sourceFrame.copy(), destinationPixelLayout, destinationLastBitIndex);
    }

    @Override
	protected void convertPixels(byte[] source, int sourceOffset, int sourceY, int imageWidth, int imageHeight, byte[] dest, int destOffset, int destStride)
    {
        int destinationPos = 0;

        for (int currentRow = 0; currentRow < imageHeight; ++currentRow)
        {
            int currentSrcOffset = sourceOffset + sourceLineSize * currentRow;
            int currentDstOffset = destOffset + destStride * currentRow;

            destinationPos = currentDstOffset;
            int sourcePos = currentSrcOffset;
            for (int destPixel = 0; destPixel < imageWidth; destPixel++)
            {
                // A byte of 255 means no ink, so c is 1 - byte/255 and 1 - c below turns it back
                // into byte/255. Each output is therefore channel byte times K byte over 255:
                // yellow 255 with K 255 gives 255, and a 0 in either gives 0.
                double c = 1 - ((source[sourcePos++] & 0xFF) / 255.0);
                double m = 1 - ((source[sourcePos++] & 0xFF) / 255.0);
                double y = 1 - ((source[sourcePos++] & 0xFF) / 255.0);
                double k = 1 - ((source[sourcePos++] & 0xFF) / 255.0);

                // The int cast truncates rather than rounds before the value is stored.
                dest[destinationPos++] = (byte) ((int) MathHelper.max(0, MathHelper.min(255, 255 * (1 - y) * (1 -  k))) & 0xFF);
                dest[destinationPos++] = (byte) ((int) MathHelper.max(0, MathHelper.min(255, 255 * (1 - m) * (1 -  k))) & 0xFF);
                dest[destinationPos++] = (byte) ((int) MathHelper.max(0, MathHelper.min(255, 255 * (1 - c) * (1 -  k))) & 0xFF);
            }
        }
    }
}
