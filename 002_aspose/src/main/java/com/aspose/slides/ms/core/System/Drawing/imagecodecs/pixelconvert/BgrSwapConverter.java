/*
 * Turns 4-byte source pixels stored as blue, green, red, unused into 3-byte red, green, blue
 * output, dropping the fourth byte. Source and result lines are walked from their own starts,
 * stepping by sourceLineSize and resultStride.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

public class BgrSwapConverter extends PixelConverter
{
	private static final int unusedLimit = 4;

	public BgrSwapConverter(int sourceLineSize, int sourceStart,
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
				final byte b = source[idx1++];
				final byte g = source[idx1++];
				final byte r = source[idx1++];
				idx1++; // skip unused

				// Order is reversed, so source bytes 10, 20, 30, x come out as 30, 20, 10. The
				// result therefore advances three bytes per pixel while the source advances four.
				result[idx2++] = r;
				result[idx2++] = g;
				result[idx2++] = b;
			}
		}
	}
}
