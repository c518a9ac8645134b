/*
 * Converts font-variant-ligatures values between the constants and ten CSS keywords, in which each
 * ligature kind appears with a matching "no-" form. format switches on the value's index to
 * produce the text. tryParse runs the input through StringHelper.normalize, finds its position in
 * the static keyword list and writes the constant at that position into result[0].
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.FontVariantLigatures;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class FontVariantLigaturesConverter extends AbstractHandler<FontVariantLigatures>
{
	/**
	 * Each "no-" keyword comes right after its positive form, so "no-common-ligatures" is at
	 * position 3 and parses to NO_COMMON_LIGATURES, the same number format uses for it.
	 */
	private static final com.aspose.slides.ms.lang.StringIndexMap keywords = new com.aspose.slides.ms.lang.StringIndexMap(
		"normal", 
		"none", 
		"common-ligatures", 
		"no-common-ligatures", 
		"discretionary-ligatures",
		"no-discretionary-ligatures", 
		"historical-ligatures", 
		"no-historical-ligatures", 
		"contextual",
		"no-contextual");
	
	@Override
	public String format(FontVariantLigatures value)
	{
		switch(value.getIndex())
		{
			case 0: return "normal";
			case 1: return "none";
			case 2: return "common-ligatures";
			case 3: return "no-common-ligatures";
			case 4: return "discretionary-ligatures";
			case 5: return "no-discretionary-ligatures";
			case 6: return "historical-ligatures";
			case 7: return "no-historical-ligatures";
			case 8: return "contextual";
			case 9: return "no-contextual";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String value, FontVariantLigatures[] result)
	{

		// Only result[0] is written, so the caller must supply at least a one-element array, and
		// text outside the list throws.
		switch(keywords.indexOf(StringHelper.normalize(value)))
		{
			case 0: result[0] = FontVariantLigatures.NORMAL; return true;
			case 1: result[0] = FontVariantLigatures.NONE; return true;
			case 2: result[0] = FontVariantLigatures.COMMON_LIGATURES; return true;
			case 3: result[0] = FontVariantLigatures.NO_COMMON_LIGATURES; return true;
			case 4: result[0] = FontVariantLigatures.DISCRETIONARY_LIGATURES; return true;
			case 5: result[0] = FontVariantLigatures.NO_DISCRETIONARY_LIGATURES; return true;
			case 6: result[0] = FontVariantLigatures.HISTORICAL_LIGATURES; return true;
			case 7: result[0] = FontVariantLigatures.NO_HISTORICAL_LIGATURES; return true;
			case 8: result[0] = FontVariantLigatures.CONTEXTUAL; return true;
			case 9: result[0] = FontVariantLigatures.NO_CONTEXTUAL; return true;
		}
		throw new ArgumentException("value");
	}

}
