/*
 * Maps KeywordSet19 values 0 to 3 to the keywords auto, start, end and none, and parses them back.
 * format and the keyword list give the keywords in the same order.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.KeywordSet19;
import com.aspose.slides.ms.convert.StringHelper;

class EdgeConverter extends AbstractHandler<KeywordSet19>
{
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap(
	"auto", "start", "end", "none"       );

	@Override
	public String format(KeywordSet19 keyword)
	{
		switch (keyword.getValue())
		{
			case 0:
				return "auto";
			case 1:
				return "start";
			case 2:
				return "end";
			case 3:
				return "none";
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}

	@Override
	public boolean tryParse(String token, KeywordSet19[] value)
	{
		// Parsing lowercases the token first, so "NONE" selects position 3 and stores
		// KeywordSet19.NONE; an unknown token throws ArgumentOutOfRangeException naming "token".
		switch (keywords.indexOf(StringHelper.toLower(token)))
		{
			case 0:
				value[0] = KeywordSet19.AUTO;
				return true;
			case 1:
				value[0] = KeywordSet19.START;
				return true;
			case 2:
				value[0] = KeywordSet19.END;
				return true;
			case 3:
				value[0] = KeywordSet19.NONE;
				return true;
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("token");
		}
	}
}
