/*
 * Converts font-variant small-caps values between two constants and the keywords "normal" and
 * "small-caps".
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.FontVariantSmallCaps;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class FontVariantSmallCapsConverter extends AbstractHandler<FontVariantSmallCaps>
{
	private static final com.aspose.slides.ms.lang.StringIndexMap keywords = new com.aspose.slides.ms.lang.StringIndexMap(
		"normal",
		"small-caps");
	
	@Override
	public String format(FontVariantSmallCaps value)
	{
		switch(value.getIndex())
		{
			case 0: return "normal";
			case 1: return "small-caps";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String value, FontVariantSmallCaps[] result)
	{
		// Position 0 gives NORMAL and position 1 gives SMALL_CAPS; anything else throws an
		// ArgumentException built with "token" rather than "value".
		switch(keywords.indexOf(StringHelper.normalize(value)))
		{
			case 0: result[0] = FontVariantSmallCaps.NORMAL; return true;
			case 1: result[0] = FontVariantSmallCaps.SMALL_CAPS; return true;
		}
		throw new ArgumentException("token");
	}

}
