/*
 * Packs 32-bit source pixels, read as blue, green, red and an ignored fourth byte, into 16-bit
 * 5-5-5 values written low byte first. Source lines start at sourceLine plus line times
 * sourceLineSize. Result lines start at resultOffset plus line times resultStride, and each pixel
 * takes two result bytes.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

public class Bgr555Packer extends PixelConverter
{
	/**
	 * Mask applied to each rounded channel. The largest rounded value is 255/8.2258+0.5 = 31.5,
	 * which truncates to 31, so the mask never cuts a real value.
	 */
	private static final int componentMaxValue = 31;
	/**
	 * Source bytes per pixel. Only the first three bytes of each pixel are read.
	 */
	private static final int pixelStride = 4;

	public Bgr555Packer(int sourceLineSize, int sourceStart, int sourceStride,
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
					((componentMaxValue & (int)(((r / 8.225806451612904) + .5))| ((componentMaxValue & (int)(((g / 8.225806451612904) + .5))) << (5))| ((componentMaxValue & (int)(((b / 8.225806451612904) + .5))) << (10))));

				// Red goes to bits 0-4, green to bits 5-9 and blue to bits 10-14, with bit 15 left
				// zero. For r=255, g=128, b=0 the channels round to 31, 16 and 0, so v=0x021F,
				// stored as 0x1F then 0x02.
				result[idx1++] = (byte)(v & 0xFF);
				result[idx1++] = (byte)((v & 0xFF00) >> (8));
			}
		}
	}
}
