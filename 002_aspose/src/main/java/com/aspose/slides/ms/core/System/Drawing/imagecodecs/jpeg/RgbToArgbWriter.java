/*
 * Adapts 3-byte-per-pixel data to a PixelLoader. readRegion packs each pixel into an opaque int
 * and hands the array to the loader, together with copies of the region, size and offset objects.
 * The fill variant is not supported.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BackgroundFill;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Point2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.UnsupportedOperation;

class RgbToArgbWriter implements ImageDataSource {
	private final PixelLoader target;

	public RgbToArgbWriter(PixelLoader loader) {
		target = loader;
	}

	@Override
	public void readRegion(Rectangle2 rct, byte[] pixelData, Point2 originalSize,
						  Point2 originalOffset) {
		// A length that is not a multiple of three would leave a partial pixel at the end, so it
		// is rejected before anything is converted.
		if (pixelData.length % 3 != 0)
			throw new ArgumentException("Data must contain 3 bytes for each pixel.");

		int[] argbData = new int[pixelData.length / 3];
		// The first byte of each triple lands in the lowest 8 bits and the third in bits 16–23,
		// with alpha always 0xFF; for example, bytes 10, 20, 30 give 0xFF1E140A.
		for (int i = 0, j = 0; j < pixelData.length; j += 3)
			argbData[i++] = (0xFF << 24) | ((pixelData[j + 2] & 0xFF) << 16) |
					((pixelData[j + 1] & 0xFF) << 8) | ((pixelData[j]) & 0xFF);

		target.loadPixels(rct.copy(), argbData, originalSize.copy(), originalOffset.copy());
	}

	@Override
	public void readRegionWithFill(Rectangle2 rct, byte[] pixelData,
                                        Point2 originalSize, Point2 originalOffset, BackgroundFill backgroundColor)
	{
		throw new UnsupportedOperation();
	}
}
