/*
 * Converts 4-byte CMYK pixels into 16-bit pixels with 5 bits each for red, green and blue, using
 * two destination bytes per pixel. Each channel is first found as an 8-bit value, channel byte
 * times K byte over 255, with 255 meaning no ink. That value is then scaled to 0..31 and packed.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.convert.MathHelper;

public class CmykToRgb555 extends PixelConverter
{
	private static final int channelMask = 0x1F;
	/**
	 * Source bytes per CMYK pixel; each pixel's source start is recomputed from the row start
	 * using this value.
	 */
	private static final int bytesPerPixel16 = 4;

	public CmykToRgb555(
			int sourceLineSize,
			int destLineSize,
			int sourceOffset,
			com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat sourcePixelLayout,
			com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2 sourceFrame,
			com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat destinationPixelLayout,
			int destinationLastBitIndex
	)
	{
		super(sourceLineSize, destLineSize, sourceOffset, sourcePixelLayout, sourceFrame.copy(), destinationPixelLayout, destinationLastBitIndex);
	}

	@Override
	protected void convertPixels(byte[] source, int sourceOffset, int sourceY, int imageWidth, int imageHeight, byte[] dest, int destOffset, int destStride)
	{
		for (int currentRow = 0; currentRow < imageHeight; ++currentRow)
		{
			int beginSrcOffset = sourceOffset + sourceLineSize * currentRow;
			int beginDstOffset = destOffset + destStride * currentRow;

			int destinationCursor = beginDstOffset;
			for (int destination16Pixel = 0; destination16Pixel < imageWidth; destination16Pixel++)
			{
				int sourceCursor = beginSrcOffset + destination16Pixel * bytesPerPixel16;

				double c = 1.0 - (source[sourceCursor++] & 0xFF) / 255.0;
				double m = 1.0 - (source[sourceCursor++] & 0xFF) / 255.0;
				double y = 1.0 - (source[sourceCursor++] & 0xFF) / 255.0;
				double k = 1.0 - (source[sourceCursor] & 0xFF) / 255.0;

				// The & 0xFF undoes the byte cast's sign, leaving 0..255. The scaling below
				// divides by 255/31, about 8.23, and rounds half up, so 255 becomes 31 and 128
				// becomes 16.
				int red = (byte) (int) MathHelper.max(0, MathHelper.min(255, 255 * (1 - c) * (1 - k))) & 0xFF;
				int green = (byte) (int) MathHelper.max(0, MathHelper.min(255, 255 * (1 - m) * (1 - k))) & 0xFF;
				int blue = (byte) (int) MathHelper.max(0, MathHelper.min(255, 255 * (1 - y) * (1 - k))) & 0xFF;

				// Scale 8-bit channels down to 5 bits
				red = channelMask & (int) ((red / (255.0 / channelMask)) + 0.5);
				green = channelMask & (int) ((green / (255.0 / channelMask)) + 0.5);
				blue = channelMask & (int) ((blue / (255.0 / channelMask)) + 0.5);

				// Red fills bits 10-14, green bits 5-9 and blue bits 0-4, and bit 15 stays 0. For
				// example red 31, green 0, blue 16 packs to 0x7C10, which is written low byte
				// first as 0x10 then 0x7C.
				int resultColor = (red << 10) | (green << 5) | blue;

				dest[destinationCursor++] = (byte) (resultColor & 0xFF);
				dest[destinationCursor++] = (byte) ((resultColor & 0xFF00) >> 8);
			}
		}
	}
}
