/*
 * Converts rows of 4-byte CMYK pixels into 4-byte pixels whose first three bytes come from yellow,
 * magenta and cyan in that order, followed by an opaque 0xFF. Source bytes treat 255 as no ink.
 * Both cursors run through each row without gaps, with rows sourceLineSize and destStride bytes
 * apart.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.convert.MathHelper;

public class CmykToRgba2 extends PixelConverter
{
	public CmykToRgba2(int sourceLineSize, int destLineSize, int sourceOffset, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat sourcePixelLayout, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2 sourceFrame, com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat destinationPixelLayout, int destinationLastBitIndex)
	{
		super(sourceLineSize, destLineSize, sourceOffset, sourcePixelLayout, sourceFrame.copy(), destinationPixelLayout, destinationLastBitIndex);
	}

	@Override
	protected void convertPixels(byte[] source, int sourceOffset, int sourceY, int imageWidth, int imageHeight, byte[] dest, int destOffset, int destStride)
	{
		int channelCount = sourceLayout.getChannelCount();

		for (int currentRow = 0; currentRow < imageHeight; ++currentRow)
		{
			int currentSrcOffset = sourceOffset + sourceLineSize * currentRow;
			int currentDstOffset = destOffset + destStride * currentRow;

			int destinationCursor = currentDstOffset;
			int sourceCursor = currentSrcOffset;
			for (int destPixel = 0; destPixel < imageWidth; destPixel++)
			{
				double c = 1.0 - ((source[sourceCursor++] & 0xFF) / 255.0);
				double m = 1.0 - ((source[sourceCursor++] & 0xFF) / 255.0);
				double y = 1.0 - ((source[sourceCursor++] & 0xFF) / 255.0);
				double k = 1.0 - ((source[sourceCursor++] & 0xFF) / 255.0);

				// Each output is channel byte times K byte over 255, truncated: yellow 255 with K
				// 255 gives 255, and K 0 gives 0.
				dest[destinationCursor++] = (byte) ((int) MathHelper.max(0, MathHelper.min(255, 255 * (1 - y) * (1 - k))) & 0xFF);
				dest[destinationCursor++] = (byte) ((int) MathHelper.max(0, MathHelper.min(255, 255 * (1 - m) * (1 - k))) & 0xFF);
				dest[destinationCursor++] = (byte) ((int) MathHelper.max(0, MathHelper.min(255, 255 * (1 - c) * (1 - k))) & 0xFF);
				// Alpha is always fully opaque; no source byte feeds it.
				dest[destinationCursor++] = (byte)0xFF;
			}
		}
	}
}
