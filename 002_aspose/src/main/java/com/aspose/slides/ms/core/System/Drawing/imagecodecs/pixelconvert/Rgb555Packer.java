/*
 * Packs 32-bit pixels, read as blue, green, red and an ignored fourth byte, into 16-bit 5-5-5
 * values written low byte first. Blue sits in the low bits and red in the high bits. Lines start
 * at sourceLine plus line times sourceLineSize and at resultOffset plus line times resultStride.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

public class Rgb555Packer extends PixelConverter
{
	/**
	 * Keeps each rounded channel to 5 bits. 255 rounds to 31, so full-scale channels fit.
	 */
	private static final int componentMaxValue = 31;
	private static final int pixelStride = 4;

	public Rgb555Packer(int sourceLineSize, int sourceStart, int sourceStride,
		PixelFormat sourcePixelFormat, Rectangle2 sourceRect,
		PixelFormat destinationPixelFormat, int destinationStart)
	{
		super(sourceLineSize, sourceStart, sourceStride, sourcePixelFormat,
			sourceRect.copy(), destinationPixelFormat, destinationStart);
	}

	@Override
	protected void convertPixels(byte[] source, int sourceLine,
		int sourceOffset, int pixelCount, int lineCount, byte[] result,
		int resultOffset, int resultStride)
	{
		for (int line = 0; line < lineCount; line++)
		{
			final int so = sourceLine + line * (sourceLineSize), ro =
				line * (resultStride) + resultOffset;
			int idx1 = ro;
			for (int pixel = 0; pixel < pixelCount; pixel++)
			{
				int sourcePos =
					((pixel * (pixelStride)) + so);

				final int b = source[sourcePos++] & 0xFF;
				final int g = source[sourcePos++] & 0xFF;
				final int r = source[sourcePos] & 0xFF;

				// 8.225806451612904 = 255 / 31, scales an 8-bit channel to 5 bits
				final int v =
					(((componentMaxValue & (int)(((b / 8.225806451612904) + .5)))| ((componentMaxValue & (int)(((g / 8.225806451612904) + .5))) << (5))| ((componentMaxValue & (int)(((r / 8.225806451612904) + .5))) << (10))));

				// For r=255, g=128, b=0 the channels round to 31, 16 and 0. Then v = 16<<5 |
				// 31<<10 = 0x7E00, stored as 0x00 then 0x7E.
				result[idx1++] = (byte)(v & 0xFF);
				result[idx1++] = (byte)((v & 0xFF00) >> (8));
			}
		}
	}
}
