package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.ColorDirectionCodec;

/**
 * Converts hue directions of a color transform (hueDir) to codes and back, under the name the
 * elements of this package call; codes as in ColorDirectionCodec.
 */
public class HueDirEnum extends ColorDirectionCodec
{
	/**
	 * Returns the name of a code.
	 */
	public static String toXmlValue(int code)
	{
		return format((byte) code);
	}
}
