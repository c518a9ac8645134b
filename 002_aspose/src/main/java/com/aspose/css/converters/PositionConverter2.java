/*
 * Maps KeywordSet12 values to the keywords static, relative, absolute and fixed, and back. format
 * orders them by value as static, relative, absolute, fixed, while tryParse uses the alphabetical
 * list absolute, fixed, relative, static. A list position is therefore not the numeric value.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.KeywordSet12;
import com.aspose.slides.ms.convert.StringHelper;

/** 
 <p>Keyword for position property</p>
*/
class PositionConverter2 extends AbstractHandler<KeywordSet12>
{
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap(
	"absolute", "fixed", "relative", "static"       );

	@Override
	public String format(KeywordSet12 keyword)
	{
		switch (keyword.getValue())
		{
			case 0:
				return "static";
			case 1:
				return "relative";
			case 2:
				return "absolute";
			case 3:
				return "fixed";
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}

	@Override
	public boolean tryParse(String keyword, KeywordSet12[] value)
	{
		// The list position of the lowercased keyword picks the case: "Fixed" is position 1 and
		// stores KeywordSet12.FIXED, and any other input throws.
		switch (keywords.indexOf(StringHelper.toLower(keyword)))
		{
			case 0:
				value[0] = KeywordSet12.ABSOLUTE;
				return true;
			case 1:
				value[0] = KeywordSet12.FIXED;
				return true;
			case 2:
				value[0] = KeywordSet12.RELATIVE;
				return true;
			case 3:
				value[0] = KeywordSet12.STATIC;
				return true;
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}
}
