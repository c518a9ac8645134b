package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts web target screen sizes (targetScreenSize, ST_WebScreenSize) to codes and back; 0 is
 * kept for an absent attribute. Codes: 544x376 1, 640x480 2, 720x512 3, 800x600 4, 1024x768 5,
 * 1152x882 6, 1152x900 7, 1280x1024 8, 1600x1200 9, 1800x1400 10, 1920x1200 11.
 */
public class ScreenSize
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"544x376", "640x480", "720x512", "800x600", "1024x768", "1152x882", "1152x900", "1280x1024",
		"1600x1200", "1800x1400", "1920x1200" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int parse(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String toString(int code)
	{
		return NAMES.getName(code);
	}
}
