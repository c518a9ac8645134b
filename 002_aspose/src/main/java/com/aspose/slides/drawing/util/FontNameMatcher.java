package com.aspose.slides.drawing.util;

/**
 * Compares font family names as the font index does: case is ignored, and so are spaces, so that
 * "Times New Roman", "times new roman" and "TimesNewRoman" name the same family.
 */
public final class FontNameMatcher
{
	private FontNameMatcher()
	{
	}

	/**
	 * Whether the requested name names the given family. A null name matches nothing.
	 */
	public static boolean matches(String name, String familyName)
	{
		if (name == null || familyName == null)
		{
			return false;
		}
		if (name.equalsIgnoreCase(familyName))
		{
			return true;
		}
		return name.replace(" ", "").equalsIgnoreCase(familyName.replace(" ", ""));
	}
}
