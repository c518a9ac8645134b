package com.aspose.slides.gradientfill;

import com.aspose.slides.internal.imaging3.Bitmap;

import java.awt.image.BufferedImage;

/**
 * Bitmap helpers of the shape renderer.
 */
public final class ImageUtils
{
	private ImageUtils()
	{
	}

	/**
	 * A new bitmap with the gray value of each pixel (0.299 R + 0.587 G + 0.114 B) and its alpha
	 * kept; the source is not changed.
	 */
	public static Bitmap toGrayscale(Bitmap source)
	{
		BufferedImage src = Bitmap.unwrapImage(source);
		int w = src.getWidth();
		int h = src.getHeight();
		BufferedImage dst = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				int argb = src.getRGB(x, y);
				int r = (argb >> 16) & 0xFF;
				int g = (argb >> 8) & 0xFF;
				int b = argb & 0xFF;
				int gray = (int)Math.round(0.299 * r + 0.587 * g + 0.114 * b);
				if (gray > 255)
					gray = 255;
				dst.setRGB(x, y, (argb & 0xFF000000) | (gray << 16) | (gray << 8) | gray);
			}
		}
		return Bitmap.wrapImage(dst);
	}
}
