/*
 * Maps KeywordSet15 values to and from the keywords repeat, repeat-x, repeat-y and no-repeat.
 * format reads the numeric value, and tryParse looks up a lowercased token in the keyword list.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.KeywordSet15;
import com.aspose.slides.ms.convert.StringHelper;

class BackgroundRepeatConverter extends AbstractHandler<KeywordSet15>
{
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap(
	"repeat", "repeat-x", "repeat-y", "no-repeat"       );

	@Override
	public String format(KeywordSet15 keyword)
	{
		// By numeric value the order is repeat-x, repeat-y, repeat, no-repeat, which is not the
		// list order tryParse uses, so value 0 yields "repeat-x".
		switch (keyword.getValue())
		{
			case 0:
				return "repeat-x";
			case 1:
				return "repeat-y";
			case 2:
				return "repeat";
			case 3:
				return "no-repeat";
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}

	@Override
	public boolean tryParse(String token, KeywordSet15[] value)
	{
		switch (keywords.indexOf(StringHelper.toLower(token)))
		{
			case 0:
				value[0] = KeywordSet15.REPEAT;
				return true;
			case 1:
				value[0] = KeywordSet15.REPEAT_X;
				return true;
			case 2:
				value[0] = KeywordSet15.REPEAT_Y;
				return true;
			case 3:
				value[0] = KeywordSet15.NO_REPEAT;
				return true;
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("token");
		}
	}
}
