/*
 * Translates between KeywordSet8 values and the keywords start, first and last. format turns the
 * numeric value 0, 1 or 2 into text, and tryParse turns a token back into a constant through the
 * keyword list, whose order picks the case.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.KeywordSet8;
import com.aspose.slides.ms.convert.StringHelper;

class AnchorConverter extends AbstractHandler<KeywordSet8>
{
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap(
	"start", "first", "last"       );

	@Override
	public String format(KeywordSet8 keyword)
	{
		switch (keyword.getValue())
		{
			case 0:
				return "start";
			case 1:
				return "first";
			case 2:
				return "last";
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}

	@Override
	public boolean tryParse(String token, KeywordSet8[] value)
	{
		// The token is lowercased before lookup, so "First" lands on position 1 and stores
		// KeywordSet8.FIRST; an unknown token throws instead of returning false.
		switch (keywords.indexOf(StringHelper.toLower(token)))
		{
			case 0:
				value[0] = KeywordSet8.START;
				return true;
			case 1:
				value[0] = KeywordSet8.FIRST;
				return true;
			case 2:
				value[0] = KeywordSet8.LAST;
				return true;
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("token");
		}
	}
}
