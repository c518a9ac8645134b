/*
 * Converts font-variant-alternates values between the constants and eight CSS keywords. format
 * chooses the text from the value's index, and tryParse runs the input through
 * StringHelper.normalize, looks it up in the static keyword list and writes the matching constant
 * into result[0] before returning true.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.FontVariantAlternates;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class FontVariantAlternatesConverter extends AbstractHandler<FontVariantAlternates>
{
	/**
	 * List order must stay in step with both switches: "styleset" at position 3 parses to
	 * STYLESET, which format turns back into "styleset" from index 3.
	 */
	private static final com.aspose.slides.ms.lang.StringIndexMap keywords = new com.aspose.slides.ms.lang.StringIndexMap(
		"normal", 
		"stylistic", 
		"historical-forms", 
		"styleset", 
		"character-variant", 
		"swash", 
		"ornaments", 
		"annotation");
	
	@Override
	public String format(FontVariantAlternates value)
	{
		switch(value.getIndex())
		{
			case 0: return "normal";
			case 1: return "stylistic";
			case 2: return "historical-forms";
			case 3: return "styleset";
			case 4: return "character-variant";
			case 5: return "swash";
			case 6: return "ornaments";
			case 7: return "annotation";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String value, FontVariantAlternates[] result)
	{

		// Text that is not in the list matches no case and reaches the throw.
		switch(keywords.indexOf(StringHelper.normalize(value)))
		{
			case 0: result[0] = FontVariantAlternates.NORMAL; return true;
			case 1: result[0] = FontVariantAlternates.STYLISTIC; return true;
			case 2: result[0] = FontVariantAlternates.HISTORICAL_FORMS; return true;
			case 3: result[0] = FontVariantAlternates.STYLESET; return true;
			case 4: result[0] = FontVariantAlternates.CHARACTER_VARIANT; return true;
			case 5: result[0] = FontVariantAlternates.SWASH; return true;
			case 6: result[0] = FontVariantAlternates.ORNAMENTS; return true;
			case 7: result[0] = FontVariantAlternates.ANNOTATION; return true;
		}
		throw new ArgumentException("value");
	}

}
