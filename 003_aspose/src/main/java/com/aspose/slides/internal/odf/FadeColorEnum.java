package com.aspose.slides.internal.odf;

/**
 * Converts the fade colour of an SMIL transition (smil:fadeColor, an sRGB colour written as
 * "#rrggbb") to its 24-bit RGB value and back. Text that is not such a colour gives 0, which is
 * black, the SMIL default, so an absent or unreadable colour is written back as "#000000".
 */
public class FadeColorEnum
{
	/**
	 * Returns the RGB value of "#rrggbb" (for example "#ff8000" gives 0xFF8000), or 0 for any
	 * other text.
	 */
	public static int parse(String value)
	{
		if (value == null || value.length() != 7 || value.charAt(0) != '#')
			return 0;
		int rgb = 0;
		for (int i = 1; i < 7; i++)
		{
			int digit = Character.digit(value.charAt(i), 16);
			if (digit < 0)
				return 0;
			rgb = (rgb << 4) | digit;
		}
		return rgb;
	}

	/**
	 * Returns the colour as "#rrggbb" with lower-case digits; only the low 24 bits count.
	 */
	public static String format(int rgb)
	{
		String digits = Integer.toHexString((rgb & 0xFFFFFF) | 0x1000000);
		return "#" + digits.substring(1);
	}
}
