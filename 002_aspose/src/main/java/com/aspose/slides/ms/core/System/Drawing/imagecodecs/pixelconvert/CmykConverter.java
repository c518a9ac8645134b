/*
 * Converts 4-byte blue, green, red, unused pixels into four output bytes holding yellow, magenta,
 * cyan and black, each scaled to 0..255 by the formulas in the method. Each line's source and
 * result start is derived from sourceLineSize and resultStride.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

public class CmykConverter extends PixelConverter
{
	public CmykConverter(int sourceLineSize, int sourceStart, int sourceStride,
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
		sourceLayout.getChannelCount();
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

				// RGB converted to 0..1
				// black = min(1-r, 1-g, 1-b)
				// white = 1-black
				// cyan = (1-r-black)/(white)
				// magenta = (1-g-black)/(white)
				// yellow = (1-b-black)/(white)

				final double fr = 1.0 - r / 255.0;
				final double fg = 1.0 - g / 255.0;
				final double fb = 1.0 - b / 255.0;

				final double k = (MathHelper.min(
					MathHelper.min(MathHelper.min(1.0,
					fr), fg), fb));

				double c;
				double m;
				double y;
				// When k is close to 1 (pure black), c, m and y are set to zero. This also avoids
				// dividing by 1-k = 0. For example, r=g=b=0 yields output bytes 0, 0, 0, 255.
				if (MathHelper.abs(k - 1.0) < 0.001)
				{
					c = 0;
					m = 0;
					y = 0;
				}
				else
				{
					// Pure red r=255, g=b=0 gives fr=0 and fg=fb=1, so k=0, c=0, m=1 and y=1. The
					// output bytes are then 255, 255, 0, 0.
					c = (fr - k) / (1.0 - k);
					m = (fg - k) / (1.0 - k);
					y = (fb - k) / (1.0 - k);
				}

				// Output order is y, m, c, k. Each value is clamped to 0..255 and truncated by the
				// cast, so 127.5 is stored as 127 and 255 as the byte 0xFF.
				result[idx2++] = (byte)(MathHelper.max(0.0, MathHelper.min(255.0, (255 * y))));
				result[idx2++] = (byte)(MathHelper.max(0.0, MathHelper.min(255.0, (255 * m))));
				result[idx2++] = (byte)(MathHelper.max(0.0, MathHelper.min(255.0, (255 * c))));
				result[idx2++] = (byte)(MathHelper.max(0.0, MathHelper.min(255.0, (255 * k))));
			}
		}
	}
}
