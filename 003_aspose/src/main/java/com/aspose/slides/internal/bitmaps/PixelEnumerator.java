package com.aspose.slides.internal.bitmaps;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.System.Action;

import java.awt.image.BufferedImage;

/**
 * Walks the pixels of a bitmap row by row, from the top left, handing each pixel's ARGB value
 * to an action.
 */
public final class PixelEnumerator
{
	private PixelEnumerator()
	{
	}

	@SuppressWarnings("unchecked")
	public static void enumerate(Bitmap bitmap, Action action)
	{
		BufferedImage image = Bitmap.unwrapImage(bitmap);
		int width = image.getWidth();
		int[] row = new int[width];
		for (int y = 0; y < image.getHeight(); y++)
		{
			image.getRGB(0, y, width, 1, row, 0, width);
			for (int x = 0; x < width; x++)
			{
				action.invoke(row[x]);
			}
		}
	}
}
