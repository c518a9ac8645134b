/*
 * Unpacks packed RGB ints into three bytes per pixel in red, green, blue order, dropping the top
 * byte of each int; the output format comes from PixelFormat.rgb24Alt().
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.colorconvert;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.source.ImageDataSource;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.jpeg.scan.ScanDecoder;

public class RgbPassthroughConverter extends ScanDecoder
{
	public RgbPassthroughConverter(ImageDataSource next)
	{
		this.next = next;
		componentCount = PixelFormat.rgb24Alt();
	}

	@Override
	protected void convertPixels(int[] pixels, byte[] out)
	{
		int outIndex = 0;
		// out must hold three bytes per pixel; nothing checks this, so a shorter array throws
		// ArrayIndexOutOfBoundsException.
		for (int pixelIndex = 0; pixelIndex < pixels.length; pixelIndex++)
		{
			int pixel = pixels[pixelIndex];
			byte r = (byte) ((pixel >> 16) & 0xff);
			byte g = (byte) ((pixel >> 8) & 0xff);
			byte b = (byte) (pixel & 0xff);
			out[outIndex++] = r;
			out[outIndex++] = g;
			out[outIndex++] = b;
		}
	}
}
