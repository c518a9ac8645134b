/*
 * Copies the first three bytes of each 4-byte source pixel, keeping their blue, green, red order,
 * into 3-byte output pixels. The fourth byte is dropped.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

public class RgbCopyConverter extends PixelConverter
{
	private static final int pixelStride = 4;

	public RgbCopyConverter(int sourceLineSize, int sourceStart,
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
			int idx1 = ro;
			for (int pixel = 0; pixel < pixelCount; pixel++)
			{
				// The source position is the pixel index times 4 plus the line start, so pixel 2
				// of a line begins 8 bytes in. Meanwhile the result advances by 3 per pixel.
				int sourcePos =
					((pixel * (pixelStride)) + so);

				final byte b = source[sourcePos++];
				final byte g = source[sourcePos++];
				final byte r = source[sourcePos];

				result[idx1++] = b;
				result[idx1++] = g;
				result[idx1++] = r;
			}
		}
	}
}
