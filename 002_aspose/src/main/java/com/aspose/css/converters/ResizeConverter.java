/*
 * Maps KeywordSet16 values 0 to 3 to the keywords none, both, horizontal and vertical, and parses
 * them back through a keyword list in the same order.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.KeywordSet16;
import com.aspose.slides.ms.convert.StringHelper;

class ResizeConverter extends AbstractHandler<KeywordSet16>
{
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap(
	"none", "both", "horizontal", "vertical"       );

	@Override
	public String format(KeywordSet16 keyword)
	{
		switch (keyword.getValue())
		{
			case 0:
				return "none";
			case 1:
				return "both";
			case 2:
				return "horizontal";
			case 3:
				return "vertical";
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}

	@Override
	public boolean tryParse(String token, KeywordSet16[] value)
	{
		// For example "Vertical" lowercases to "vertical", matches position 3 and stores
		// KeywordSet16.VERTICAL; an unknown token throws ArgumentOutOfRangeException instead of
		// returning false.
		switch (keywords.indexOf(StringHelper.toLower(token)))
		{
			case 0:
				value[0] = KeywordSet16.NONE;
				return true;
			case 1:
				value[0] = KeywordSet16.BOTH;
				return true;
			case 2:
				value[0] = KeywordSet16.HORIZONTAL;
				return true;
			case 3:
				value[0] = KeywordSet16.VERTICAL;
				return true;
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}
}
