/*
 * Evaluates a formula variable against shape bounds: the key is looked up in a fixed list of nine
 * names, and each name maps to the bounds' value, normalized centre x or y, width or height.
 */
package com.aspose.slides;

class DimensionKey implements Expression
{
	public final String key;

	private static final com.aspose.slides.internal.conversion.NameIndex KEY_LOOKUP = new com.aspose.slides.internal.conversion.NameIndex(
		"$", "ppt_x", "#ppt_x", "ppt_y", "#ppt_y", "ppt_w", "#ppt_w", "ppt_h", "#ppt_h");

	public DimensionKey(String key)
	{
		this.key = key;
	}

	public static boolean isSupported(String text)
	{
		// Indices 0 to 8 cover every listed name, so only those nine strings are supported.
		switch (KEY_LOOKUP.indexOf(text))
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				return true;
			default:
				return false;
		}
	}

	@Override
	public final float evaluate(ShapeBounds dim)
	{
		// Each ppt name and its # form share a case; for example "#ppt_w" sits at index 6 and
		// returns the normalized width. Any other key throws NotImplementedException.
		switch (KEY_LOOKUP.indexOf(key))
		{
			case 0:
				return dim.getValue();
			case 1:
			case 2:
				return dim.getNormalizedCenterX();
			case 3:
			case 4:
				return dim.getNormalizedCenterY();
			case 5:
			case 6:
				return dim.getNormalizedWidth();
			case 7:
			case 8:
				return dim.getNormalizedHeight();
			default:
				throw new com.aspose.slides.exceptions.NotImplementedException();
		}
	}
}
