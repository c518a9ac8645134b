package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.dithering;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Registered names and values must stay in step with the int constants above. Reordering one
 * without the other breaks name lookups.
 */
final class PixelFormat extends EnumBase
{
	// Monochrome indexed image.
	public static final int MONOCHROME = 0;

	// Four bits per pixel.
	public static final int COLOR_4BIT = 1;

	// Four bits per pixel.
	public static final int GRAYSCALE_4BIT = 2;

	// Eight bits per pixel.
	public static final int COLOR_8BIT = 3;

	// Eight bits per pixel.
	public static final int GRAYSCALE_8BIT = 4;

	static
	{
		EnumBase.register(
			new PlainEnumInfo(PixelFormat.class, Integer.class)
				{
					{
						addConstant("Monochrome", 0L);
						addConstant("Color4Bit", 1L);
						addConstant("Grayscale4Bit", 2L);
						addConstant("Color8Bit", 3L);
						addConstant("Grayscale8Bit", 4L);
					}
				});
	}

	private PixelFormat()
	{
	}
}
