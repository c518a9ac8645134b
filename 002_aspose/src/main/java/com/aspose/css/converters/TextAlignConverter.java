/*
 * Converts KeywordSet18 values to and from seven keywords: auto, left, center, right,
 * distribute-letter, distribute-space and line-edge. format switches on values 0 to 6, and
 * tryParse on the position of the lowercased token in a list of the same order. Both throw
 * ArgumentOutOfRangeException for anything outside that set.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.KeywordSet18;
import com.aspose.slides.ms.convert.StringHelper;

class TextAlignConverter extends AbstractHandler<KeywordSet18>
{
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap(
	"auto", "left", "center", "right", "distribute-letter", "distribute-space", "line-edge"      );

	@Override
	public String format(KeywordSet18 keyword)
	{
		// A value of 7 or more, or below 0, has no case and throws.
		switch (keyword.getValue())
		{
			case 0:
				return "auto";
			case 1:
				return "left";
			case 2:
				return "center";
			case 3:
				return "right";
			case 4:
				return "distribute-letter";
			case 5:
				return "distribute-space";
			case 6:
				return "line-edge";
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}

	@Override
	public boolean tryParse(String token, KeywordSet18[] value)
	{
		switch (keywords.indexOf(StringHelper.toLower(token)))
		{
			case 0:
				value[0] = KeywordSet18.AUTO;
				return true;
			case 1:
				value[0] = KeywordSet18.LEFT;
				return true;
			case 2:
				value[0] = KeywordSet18.CENTER;
				return true;
			case 3:
				value[0] = KeywordSet18.RIGHT;
				return true;
			case 4:
				value[0] = KeywordSet18.DISTRIBUTE_LETTER;
				return true;
			case 5:
				value[0] = KeywordSet18.DISTRIBUTE_SPACE;
				return true;
			case 6:
				value[0] = KeywordSet18.LINE_EDGE;
				return true;
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("token");
		}
	}
}
