/*
 * Computes one luma byte per packed RGB pixel in integer arithmetic. The constructor fills a table
 * of eight 256-entry blocks, each holding a channel value times a coefficient in 16.16 fixed
 * point. convertPixels adds the red, green and blue entries from the blocks at offsets 0, 256 and
 * 512 and shifts right by 16.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.colorconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.jpeg.scan.ScanDecoder;

public class RgbToYConverter extends ScanDecoder
{
	private static final int fixedBits = 16;
	private static final int cbBlueOffset = 1280;
	private static final int crGreenOffset = 1792;
	private static final int yBlueOffset = 512;
	private static final int offsetBias = 8388608;
	private static final int cbGreenOffset = 1024;
	private static final int crRedOffset = 1536;
	private static final int yGreenOffset = 256;
	/**
	 * Half of 1 << 16; it is folded into the blue luma entries so that the final shift rounds to
	 * nearest instead of truncating.
	 */
	private static final int roundingBias = 32768;
	private static final int cbRedOffset = 768;
	private static final int yRedOffset = 0;
	private static final int tableSize = 2048;
	private final int[] lookup;

	public RgbToYConverter(ImageDataSource next)
	{
		this.next = next;
		componentCount = PixelFormat.grayscale();
		lookup = new int[tableSize];

		// Fixed-point coefficient tables with a 16-bit fraction.
		for (int i = 0; i <= 255; i++)
		{
			lookup[i + yRedOffset] = toFixedPoint(0.29900) * i;
			lookup[i + yGreenOffset] = toFixedPoint(0.58700) * i;
			lookup[i + yBlueOffset] = toFixedPoint(0.11400) * i + roundingBias;
			lookup[i + cbRedOffset] = -toFixedPoint(0.16874) * i;
			lookup[i + cbGreenOffset] = -toFixedPoint(0.33126) * i;
			lookup[i + cbBlueOffset]
				= toFixedPoint(0.50000) * i + offsetBias + roundingBias - 1;
			lookup[i + crRedOffset] = -toFixedPoint(0.41869) * i;
			lookup[i + crGreenOffset] = -toFixedPoint(0.08131) * i;
		}
	}

	@Override
	protected void convertPixels(int[] pixels, byte[] out)
	{
		int outIndex = 0;
		for (int pixelIndex = 0; pixelIndex < pixels.length; pixelIndex++)
		{
			int pixel = pixels[pixelIndex];
			byte r = (byte) ((pixel >> 16) & 0xff);
			byte g = (byte) ((pixel >> 8) & 0xff);
			byte b = (byte) (pixel & 0xff);

			// For (100, 150, 200) the sum is 1959500 + 5770500 + 1526968 = 9256968, and >> 16
			// gives 141. out needs one byte per pixel.
			out[outIndex++] = (byte) (
				(lookup[(r & 0xFF) + yRedOffset] +
					lookup[(g & 0xFF) + yGreenOffset] +
					lookup[(b & 0xFF) + yBlueOffset]) >> fixedBits);
		}
	}

	/**
	 * Rounds to nearest: 0.299, 0.587 and 0.114 become 19595, 38470 and 7471, which sum to exactly
	 * 65536, so white yields 255.
	 */
	private static int toFixedPoint(double d)
	{
		return (int) (d * (1 << fixedBits) + 0.5);
	}
}
