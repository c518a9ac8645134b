package com.aspose.slides.internal.odf;

/**
 * Converts the inkml channel orientation to codes and back: "+ve" (also named p_ve) is 0 and
 * "-ve" (m_ve) is 1. Names are written in the document form.
 */
public class OrientationCodes
{
	private static final String[] NAMES = { "+ve", "-ve" };
	private static final String[] KEYS = { "p_ve", "m_ve" };

	/**
	 * Returns the code of an attribute value or key name; any other name throws.
	 */
	public static int fromName(String name)
	{
		for (int i = 0; i < NAMES.length; i++)
		{
			if (NAMES[i].equals(name) || KEYS[i].equals(name))
				return i;
		}
		throw new IllegalArgumentException("Unknown channel orientation: " + name);
	}

	/**
	 * Returns the attribute value of a code.
	 */
	public static String toName(int code)
	{
		return NAMES[code];
	}
}
