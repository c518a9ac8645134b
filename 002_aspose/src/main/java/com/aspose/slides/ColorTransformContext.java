package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Bitmap;

import java.awt.image.BufferedImage;

/**
 * The pixels of a picture while its image effects run: packed ARGB ints, row by row, that each
 * effect rewrites in place. toBitmap builds the result picture, with an alpha channel when the
 * source had one or an effect asked to keep it.
 */
class ColorTransformContext
{
	private final int width;
	private final int height;
	private final int[] pixels;
	private boolean hasAlpha;

	private ColorTransformContext(int width, int height, int[] pixels, boolean hasAlpha)
	{
		this.width = width;
		this.height = height;
		this.pixels = pixels;
		this.hasAlpha = hasAlpha;
	}

	/**
	 * Copies the pixels out of the bitmap, so the bitmap can be disposed afterwards.
	 */
	static ColorTransformContext fromBitmap(Bitmap bitmap)
	{
		BufferedImage image = bitmap.getBufferedImage();
		int w = image.getWidth();
		int h = image.getHeight();
		int[] argb = image.getRGB(0, 0, w, h, null, 0, w);
		return new ColorTransformContext(w, h, argb, image.getColorModel().hasAlpha());
	}

	int[] getPixels()
	{
		return pixels;
	}

	/**
	 * Makes the alpha bytes meaningful for every pixel: a source without alpha reads as opaque, and
	 * the result keeps an alpha channel.
	 */
	void normalize()
	{
		keepAlpha();
	}

	/**
	 * The result carries the alpha channel of the pixels.
	 */
	void keepAlpha()
	{
		hasAlpha = true;
	}

	/**
	 * The result is opaque: alpha bytes are dropped when the picture is built.
	 */
	void replaceAlpha()
	{
		hasAlpha = false;
	}

	Bitmap toBitmap()
	{
		BufferedImage image = new BufferedImage(width, height,
				hasAlpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, width, height, pixels, 0, width);
		return Bitmap.wrapImage(image);
	}
}
