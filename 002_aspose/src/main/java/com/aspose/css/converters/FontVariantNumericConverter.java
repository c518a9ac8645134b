/*
 * Converts font-variant-numeric values between the constants and nine CSS keywords for figure
 * styles, fractions, ordinals and slashed zero. format selects the keyword from the value's index,
 * and tryParse runs the text through StringHelper.normalize, looks up its position in the static
 * keyword list and stores the matching constant in result[0].
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.FontVariantNumeric;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class FontVariantNumericConverter extends AbstractHandler<FontVariantNumeric>
{
	/**
	 * Each keyword's position equals its case number in both switches: "ordinal" at 7 parses to
	 * ORDINAL, and index 7 formats as "ordinal".
	 */
	private static final com.aspose.slides.ms.lang.StringIndexMap keywords = new com.aspose.slides.ms.lang.StringIndexMap(
		"normal", 
		"lining-nums", 
		"oldstyle-nums", 
		"proportional-nums", 
		"tabular-nums",
		"diagonal-fractions", 
		"stacked-fractions", 
		"ordinal", 
		"slashed-zero");
	
	@Override
	public String format(FontVariantNumeric value)
	{
		switch(value.getIndex())
		{
			case 0: return "normal";
			case 1: return "lining-nums";
			case 2: return "oldstyle-nums";
			case 3: return "proportional-nums";
			case 4: return "tabular-nums";
			case 5: return "diagonal-fractions";
			case 6: return "stacked-fractions";
			case 7: return "ordinal";
			case 8: return "slashed-zero";
		}
		// Any index outside 0 to 8 has no keyword and throws.
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String value, FontVariantNumeric[] result)
	{

		switch(keywords.indexOf(StringHelper.normalize(value)))
		{
			case 0: result[0] = FontVariantNumeric.NORMAL; return true;
			case 1: result[0] = FontVariantNumeric.LINING_NUMS; return true;
			case 2: result[0] = FontVariantNumeric.OLDSTYLE_NUMS; return true;
			case 3: result[0] = FontVariantNumeric.PROPORTIONAL_NUMS; return true;
			case 4: result[0] = FontVariantNumeric.TABULAR_NUMS; return true;
			case 5: result[0] = FontVariantNumeric.DIAGONAL_FRACTIONS; return true;
			case 6: result[0] = FontVariantNumeric.STACKED_FRACTIONS; return true;
			case 7: result[0] = FontVariantNumeric.ORDINAL; return true;
			case 8: result[0] = FontVariantNumeric.SLASHED_ZERO; return true;
		}
		throw new ArgumentException("value");
	}

}
