/*
 * Converts font stretch values between the constants and their nine CSS keywords, from
 * ultra-condensed to ultra-expanded. format switches on the value's index, and tryParse runs the
 * text through StringHelper.normalize before looking up its position in the static keyword list.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.FontStretch;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class FontStretchConverter extends AbstractHandler<FontStretch>
{
	/**
	 * This order matches the format cases one to one, so a keyword's position equals the index of
	 * the constant it parses to, as with "condensed" at 3.
	 */
	private static final com.aspose.slides.ms.lang.StringIndexMap keywords = new com.aspose.slides.ms.lang.StringIndexMap(
		"normal", 
		"ultra-condensed", 
		"extra-condensed", 
		"condensed", 
		"semi-condensed",
		"semi-expanded", 
		"expanded", 
		"extra-expanded", 
		"ultra-expanded");
	
	@Override
	public String format(FontStretch value)
	{
		switch(value.getIndex())
		{
			case 0: return "normal";
			case 1: return "ultra-condensed";
			case 2: return "extra-condensed";
			case 3: return "condensed";
			case 4: return "semi-condensed";
			case 5: return "semi-expanded";
			case 6: return "expanded";
			case 7: return "extra-expanded";
			case 8: return "ultra-expanded";
		}
		// An index outside 0 to 8 has no keyword and throws.
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String value, FontStretch[] result)
	{

		switch(keywords.indexOf(StringHelper.normalize(value)))
		{
			case 0: result[0] = FontStretch.NORMAL; return true;
			case 1: result[0] = FontStretch.ULTRA_CONDENSED; return true;
			case 2: result[0] = FontStretch.EXTRA_CONDENSED; return true;
			case 3: result[0] = FontStretch.CONDENSED; return true;
			case 4: result[0] = FontStretch.SEMI_CONDENSED; return true;
			case 5: result[0] = FontStretch.SEMI_EXPANDED; return true;
			case 6: result[0] = FontStretch.EXPANDED; return true;
			case 7: result[0] = FontStretch.EXTRA_EXPANDED; return true;
			case 8: result[0] = FontStretch.ULTRA_EXPANDED; return true;
		}
		throw new ArgumentException("value");

	}

}
