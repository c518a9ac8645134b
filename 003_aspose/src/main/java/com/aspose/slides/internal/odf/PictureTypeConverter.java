package com.aspose.slides.internal.odf;

/**
 * Converts the picture stacking type of a chart picture fill (val of c:pictureFormat,
 * ST_PictureFormat) to its code and back. Codes: stack 0, stackScale 1, stretch 2.
 */
public final class PictureTypeConverter
{
	public static final PictureTypeConverter instance = new PictureTypeConverter();

	/**
	 * The order defines the codes (from 0).
	 */
	private static final String[] NAMES = { "stack", "stackScale", "stretch" };

	private PictureTypeConverter()
	{
	}

	/**
	 * Returns the code of a value; a value outside the list throws.
	 */
	public int fromXmlValue(String value)
	{
		for (int i = 0; i < NAMES.length; i++)
		{
			if (NAMES[i].equals(value))
				return i;
		}
		throw new com.aspose.slides.runtime.system.ArgumentException("Unknown picture format \"" + value + "\"");
	}

	/**
	 * Returns the value of a code; a code outside 0 to 2 throws.
	 */
	public static String toXmlValue(int code)
	{
		if (code < 0 || code >= NAMES.length)
			throw new com.aspose.slides.runtime.system.ArgumentException("Unknown picture type " + code);
		return NAMES[code];
	}
}
