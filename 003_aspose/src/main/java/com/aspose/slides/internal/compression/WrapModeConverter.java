package com.aspose.slides.internal.compression;

import com.aspose.slides.runtime.system.ArgumentException;

/**
 * Maps the wrap mode of a drawing-model brush to the drawing layer's wrap mode. Both number the
 * modes alike: 0 tile, 1 tile flipping x, 2 tile flipping y, 3 tile flipping both, 4 clamp.
 */
public class WrapModeConverter
{
	public static int convert(int wrapMode)
	{
		switch (wrapMode)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				return wrapMode;
			default:
				throw new ArgumentException("Unknown wrap mode.");
		}
	}
}
