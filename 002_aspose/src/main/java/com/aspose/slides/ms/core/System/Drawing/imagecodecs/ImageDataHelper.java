package com.aspose.slides.ms.core.System.Drawing.imagecodecs;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;

/**
 * Reads the raw samples of an image for the encoders.
 */
public final class ImageDataHelper {
	private ImageDataHelper() {
	}

	/**
	 * The first-band samples of every pixel, row by row from the top left. For an indexed image
	 * these are the palette indices.
	 */
	public static int[] getPixels(BufferedImage image) {
		Raster raster = image.getRaster();
		return raster.getSamples(raster.getMinX(), raster.getMinY(), raster.getWidth(), raster.getHeight(), 0,
				(int[]) null);
	}
}
