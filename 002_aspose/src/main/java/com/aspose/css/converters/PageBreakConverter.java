/*
 * Translates KeywordSet6 values to and from the keywords always, auto, avoid, left and right.
 * format reads the numeric value, where 0 is auto and 1 is always, while tryParse looks the
 * lowercased keyword up in a list that starts with always. The two therefore order their first two
 * entries differently.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.KeywordSet6;
import com.aspose.slides.ms.convert.StringHelper;

/** 
 <p>Page break keywords</p>
*/
class PageBreakConverter extends AbstractHandler<KeywordSet6>
{
	/** 
	 <p>List of Allowed keywords</p>
	*/
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap(
	"always", "auto", "avoid", "left", "right"       );

	@Override
	public String format(KeywordSet6 keyword)
	{
		switch (keyword.getValue())
		{
			case 0:
				return "auto";
			case 1:
				return "always";
			case 2:
				return "avoid";
			case 3:
				return "left";
			case 4:
				return "right";
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}

	@Override
	public boolean tryParse(String keyword, KeywordSet6[] value)
	{
		switch (keywords.indexOf(StringHelper.toLower(keyword)))
		{
			case 0:
				value[0] = KeywordSet6.ALWAYS;
				return true;
			case 1:
				value[0] = KeywordSet6.AUTO;
				return true;
			case 2:
				value[0] = KeywordSet6.AVOID;
				return true;
			case 3:
				value[0] = KeywordSet6.LEFT;
				return true;
			case 4:
				value[0] = KeywordSet6.RIGHT;
				return true;
			default:
				// Unrecognized keywords throw ArgumentOutOfRangeException rather than returning
				// false.
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}
}
