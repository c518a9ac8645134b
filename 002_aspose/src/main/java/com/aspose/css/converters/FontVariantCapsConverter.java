/*
 * Converts font-variant-caps values between the constants and seven CSS keywords. format is driven
 * by the value's index, and tryParse by the position of the normalized keyword in the static list.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.FontVariantCaps;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class FontVariantCapsConverter extends AbstractHandler<FontVariantCaps>
{
	/**
	 * Positions 0 to 6 line up with the case numbers in both methods, so adding a keyword needs a
	 * new entry here and a new case in each switch.
	 */
	private static final com.aspose.slides.ms.lang.StringIndexMap keywords = new com.aspose.slides.ms.lang.StringIndexMap(
		"normal", 
		"small-caps", 
		"all-small-caps", 
		"petite-caps", 
		"all-petite-caps", 
		"titling-caps", 
		"unicase");
	
	@Override
	public String format(FontVariantCaps value)
	{
		switch(value.getIndex())
		{
			case 0: return "normal";
			case 1: return "small-caps";
			case 2: return "all-small-caps";
			case 3: return "petite-caps";
			case 4: return "all-petite-caps";
			case 5: return "titling-caps";
			case 6: return "unicase";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String value, FontVariantCaps[] result)
	{
		// "unicase" is at position 6 and yields UNICASE, and any other result throws.
		switch(keywords.indexOf(StringHelper.normalize(value)))
		{
			case 0: result[0] = FontVariantCaps.NORMAL; return true;
			case 1: result[0] = FontVariantCaps.SMALL_CAPS; return true;
			case 2: result[0] = FontVariantCaps.ALL_SMALL_CAPS; return true;
			case 3: result[0] = FontVariantCaps.PETITE_CAPS; return true;
			case 4: result[0] = FontVariantCaps.ALL_PETITE_CAPS; return true;
			case 5: result[0] = FontVariantCaps.TITLING_CAPS; return true;
			case 6: result[0] = FontVariantCaps.UNICASE; return true;
		}
		throw new ArgumentException("value");
	}

}
