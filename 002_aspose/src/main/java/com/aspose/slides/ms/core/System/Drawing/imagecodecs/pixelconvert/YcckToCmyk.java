/*
 * Converts rows of 4-byte YCCK pixels into 4-byte CMYK pixels. Y, Cb and Cr become red, green and
 * blue through the JPEG (JFIF) equations, each is subtracted from 255 to give an ink value, and
 * the K byte is copied unchanged. Rows lie sourceLineSize and destStride bytes apart, and within a
 * row both cursors advance four bytes per pixel.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.convert.MathHelper;

public class YcckToCmyk extends PixelConverter
{
    public YcckToCmyk(int sourceLineSize, int destLineSize, int sourceOffset, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat sourcePixelLayout, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2 sourceFrame, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat destinationPixelLayout, int destinationLastBitIndex)
    {
        super(sourceLineSize, destLineSize, sourceOffset, sourcePixelLayout, sourceFrame.copy(), destinationPixelLayout, destinationLastBitIndex);
    }

    @Override
	protected void convertPixels(byte[] source, int sourceOffset, int sourceY, int imageWidth, int imageHeight, byte[] dest, int destOffset, int destStride)
    {
        //  Color values are inverted: 255 - val

        int channelCount = sourceLayout.getChannelCount();

        for (int currentRow = 0; currentRow < imageHeight; ++currentRow)
        {
            int currentSrcOffset = sourceOffset + sourceLineSize * currentRow;
            int currentDstOffset = destOffset + destStride * currentRow;

            int sourceCursor = currentSrcOffset;
            int destinationCursor = currentDstOffset;
            for (int destPixel = 0; destPixel < imageWidth; destPixel++)
            {
                byte y = source[sourceCursor++];
                byte cb = source[sourceCursor++];
                byte cr = source[sourceCursor++];
                byte k = source[sourceCursor++];

                // The constants fold in the 128 chroma offset: 179.456 is 1.402 * 128 and
                // 135.45984 is (0.34414 + 0.71414) * 128. So y = 255 with cr = 128 gives red 255
                // and cyan 0.
                double cyan = 255 - ((y & 0xFF) + (cr & 0xFF) * 1.402 - 179.456);
                double magenta = 255 - ((y & 0xFF) - 0.34414 * (cb & 0xFF) - 0.71414 * (cr & 0xFF) + 135.45984);
                double yellow = 255 - ((y & 0xFF) + 1.7718 * (cb & 0xFF) - 226.816);

                // Values are clamped to 0..255 before the byte cast, which then truncates any
                // fraction.
                dest[destinationCursor++] = (byte) MathHelper.max(0, MathHelper.min(255, cyan));
                dest[destinationCursor++] = (byte) MathHelper.max(0, MathHelper.min(255, magenta));
                dest[destinationCursor++] = (byte) MathHelper.max(0, MathHelper.min(255, yellow));

                dest[destinationCursor++] = k;
            }
        }
    }
}
