/*
 * Converts 4-byte blue, green, red, unused pixels into 3-byte Y, U, V output. It uses 16-bit
 * fixed-point products that the constructor stores once per instance in a lookup table. Each
 * output channel is the sum of three table entries, shifted right by 16 and stored as a byte.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;

public class YuvConverter extends PixelConverter
{
	private static final int shiftBits = 16;
	private static final int uBlueConvert = 1280;
	private static final int vBlueConvert = 1792;
	private static final int yBlueConvert = 512;
	/**
	 * 128 in 16.16 fixed point. It is added to the chroma sums so that a zero chroma value maps to
	 * 128.
	 */
	private static final int chromaBorder = (128 << shiftBits);
	private static final int uGreenConvert = 1024;
	private static final int vGreenConvert = 1536;
	private static final int yGreenConvert = 256;
	/**
	 * 0.5 in fixed point, used to round to nearest. It is added once to the Y sum through the blue
	 * Y block.
	 */
	private static final int roundingValue = (1 << (shiftBits - 1));
	private static final int uRedConvert = 768;
	// V red shares the U blue table, both use the factor 0.5
	private static final int vRedConvert = 1280;
	private static final int yRedConvert = 0;
	/**
	 * Eight blocks of 256 entries at offsets 0 to 1792, one block per coefficient. An entry is
	 * found at its block offset plus the channel value.
	 */
	private static final int fullConvertTableSize = 2048;

	private final int[] converter = new int[fullConvertTableSize];

	public YuvConverter(int sourceLineSize, int sourceStart, int sourceStride,
		PixelFormat sourcePixelFormat, Rectangle2 sourceRect,
		PixelFormat destinationPixelFormat, int destinationStart)
	{
		super(sourceLineSize, sourceStart, sourceStride, sourcePixelFormat,
			sourceRect.copy(), destinationPixelFormat, destinationStart);

		// Only the blue U block carries chromaBorder plus rounding minus one. Because V reads that
		// same block for red, both chroma sums receive the offset.
		for (int i = 0; i <= 255; i++)
		{
			converter[yRedConvert + i] = toFixed(0.299) * i;
			converter[yGreenConvert + i] = toFixed(0.587) * i;
			converter[yBlueConvert + i] = toFixed(0.114) * i
				+ roundingValue;
			converter[uRedConvert + i] = -toFixed(0.16874) * i;
			converter[uGreenConvert + i] = -toFixed(0.33126) * i;
			converter[uBlueConvert + i] = toFixed(0.5) * i + chromaBorder
				+ roundingValue - 1;
			converter[vGreenConvert + i] = -toFixed(0.41869) * i;
			converter[vBlueConvert + i] = -toFixed(0.08131) * i;
		}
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

				// For white, 255*(19595+38470+7471) = 255*65536. Adding 32768 and shifting by 16
				// gives Y = 255.
				result[idx2++] = (byte)((converter[yRedConvert + r]
					+ converter[yGreenConvert + g]
					+ converter[yBlueConvert + b]) >> shiftBits);
				// The U coefficients -11059, -21709 and 32768 sum to zero. For gray input, U is
				// therefore (128<<16 + 32767)>>16 = 128, and V works out to 128 the same way.
				result[idx2++] = (byte)((converter[uRedConvert + r]
					+ converter[uGreenConvert + g]
					+ converter[uBlueConvert + b]) >> shiftBits);
				result[idx2++] = (byte)((converter[vRedConvert + r]
					+ converter[vGreenConvert + g]
					+ converter[vBlueConvert + b]) >> shiftBits);
			}
		}
	}

	/**
	 * Rounds d times 65536 to the nearest integer, so 0.299 becomes 19595 and 0.5 becomes 32768.
	 */
	private static int toFixed(double d)
	{
		return (int)(d * (1 << shiftBits) + 0.5);
	}
}
