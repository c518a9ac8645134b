/*
 * Converts font-variant-east-asian values between the constants and ten CSS keywords covering the
 * JIS variants, simplified and traditional forms, widths and ruby. format switches on the value's
 * index, and tryParse runs the input through StringHelper.normalize and uses its position in the
 * static keyword list to pick the constant written to result[0].
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.FontVariantEastAsian;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class FontVariantEastAsianConverter extends AbstractHandler<FontVariantEastAsian>
{
	/**
	 * Keyword order mirrors the index order that format uses: "jis04" at position 4 parses to
	 * JIS04 and formats back from index 4.
	 */
	private static final com.aspose.slides.ms.lang.StringIndexMap keywords = new com.aspose.slides.ms.lang.StringIndexMap(
		"normal", 
		"jis78", 
		"jis83", 
		"jis90", 
		"jis04",
		"simplified", 
		"traditional", 
		"full-width", 
		"proportional-width",
		"ruby");
	
	@Override
	public String format(FontVariantEastAsian value)
	{
		switch(value.getIndex())
		{
			case 0: return "normal";
			case 1: return "jis78";
			case 2: return "jis83";
			case 3: return "jis90";
			case 4: return "jis04";
			case 5: return "simplified";
			case 6: return "traditional";
			case 7: return "full-width";
			case 8: return "proportional-width";
			case 9: return "ruby";
		}
		// An index outside 0 to 9 has no keyword and throws.
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String value, FontVariantEastAsian[] result)
	{

		switch(keywords.indexOf(StringHelper.normalize(value)))
		{
			case 0: result[0] = FontVariantEastAsian.NORMAL; return true;
			case 1: result[0] = FontVariantEastAsian.JIS78; return true;
			case 2: result[0] = FontVariantEastAsian.JIS83; return true;
			case 3: result[0] = FontVariantEastAsian.JIS90; return true;
			case 4: result[0] = FontVariantEastAsian.JIS04; return true;
			case 5: result[0] = FontVariantEastAsian.SIMPLIFIED; return true;
			case 6: result[0] = FontVariantEastAsian.TRADITIONAL; return true;
			case 7: result[0] = FontVariantEastAsian.FULL_WIDTH; return true;
			case 8: result[0] = FontVariantEastAsian.PROPORTIONAL_WIDTH; return true;
			case 9: result[0] = FontVariantEastAsian.RUBY; return true;
		}
		throw new ArgumentException("value");
	}

}
