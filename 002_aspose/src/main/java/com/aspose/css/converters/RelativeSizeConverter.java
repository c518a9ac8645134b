/*
 * Converts KeywordSet14 values to and from smaller and larger. format maps value 0 to larger and 1
 * to smaller, while tryParse finds smaller at list position 0 and larger at position 1.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.KeywordSet14;
import com.aspose.slides.ms.convert.StringHelper;

class RelativeSizeConverter extends AbstractHandler<KeywordSet14>
{
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap(
	"smaller", "larger"       );

	@Override
	public String format(KeywordSet14 keyword)
	{
		switch (keyword.getValue())
		{
			case 0:
				return "larger";
			case 1:
				return "smaller";
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}

	@Override
	public boolean tryParse(String token, KeywordSet14[] value)
	{
		// Matching uses the lowercased token, and anything other than the two keywords throws.
		switch (keywords.indexOf(StringHelper.toLower(token)))
		{
			case 0:
				value[0] = KeywordSet14.SMALLER;
				return true;
			case 1:
				value[0] = KeywordSet14.LARGER;
				return true;
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("token");
		}
	}
}
