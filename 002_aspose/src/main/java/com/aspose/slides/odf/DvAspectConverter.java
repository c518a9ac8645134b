package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.DvAspects;

/**
 * Converts OLE object display aspects (dvAspect) to codes and back, under the name the elements of
 * this package call; codes as in DvAspects.
 */
public class DvAspectConverter extends DvAspects
{
	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return toXmlName(code);
	}
}
