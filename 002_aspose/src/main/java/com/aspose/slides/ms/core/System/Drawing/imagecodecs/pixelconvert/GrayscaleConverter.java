/*
 * Reduces 4-byte blue, green, red, unused pixels to one gray byte each. It uses the same weighted
 * sum as the other grayscale converters and skips the fourth source byte.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

public class GrayscaleConverter extends PixelConverter
{
	private static final int unusedLimit = 4;

	public GrayscaleConverter(int sourceLineSize, int sourceStart,
		int sourceStride, PixelFormat sourcePixelFormat, Rectangle2 sourceRect,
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
			int idx1 = so;
			int idx2 = ro;
			for (int pixel = 0; pixel < pixelCount; pixel++)
			{
				final int b = source[idx1++] & 0xFF;
				final int g = source[idx1++] & 0xFF;
				final int r = source[idx1++] & 0xFF;
				idx1++;

				// The cast truncates the weighted sum. Pure green g=255 gives 182.376, stored as
				// 182.
				result[idx2++] = (byte)(0.2126 * r + (0.7152 * g)+ 0.0722 * b);
			}
		}
	}
}
