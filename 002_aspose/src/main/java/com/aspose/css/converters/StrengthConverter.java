/*
 * Converts KeywordSet17 values to and from the five graded keywords x-weak, weak, medium, strong
 * and x-strong. format switches on values 0 to 4, and tryParse switches on list positions in the
 * same order.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.KeywordSet17;
import com.aspose.slides.ms.convert.StringHelper;

class StrengthConverter extends AbstractHandler<KeywordSet17>
{
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap(
	"x-weak", "weak", "medium", "strong", "x-strong"       );

	@Override
	public String format(KeywordSet17 keyword)
	{
		switch (keyword.getValue())
		{
			case 0:
				return "x-weak";
			case 1:
				return "weak";
			case 2:
				return "medium";
			case 3:
				return "strong";
			case 4:
				return "x-strong";
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}

	@Override
	public boolean tryParse(String token, KeywordSet17[] value)
	{
		// Case is ignored because the token is lowercased first, so "X-Strong" gives position 4
		// and KeywordSet17.X_STRONG; anything else throws.
		switch (keywords.indexOf(StringHelper.toLower(token)))
		{
			case 0:
				value[0] = KeywordSet17.X_WEAK;
				return true;
			case 1:
				value[0] = KeywordSet17.WEAK;
				return true;
			case 2:
				value[0] = KeywordSet17.MEDIUM;
				return true;
			case 3:
				value[0] = KeywordSet17.STRONG;
				return true;
			case 4:
				value[0] = KeywordSet17.X_STRONG;
				return true;
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("token");
		}
	}
}
