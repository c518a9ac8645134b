/*
 * Converts KeywordSet10 values to and from five graded keywords. Both format and tryParse follow
 * the ascending order x-low, low, medium, high, x-high, format by numeric value and tryParse by
 * list position.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.KeywordSet10;
import com.aspose.slides.ms.convert.StringHelper;

/** 
 <p>Keyword for level identifiers</p>
*/
class LevelConverter extends AbstractHandler<KeywordSet10>
{
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap(
	"x-low", "low", "medium", "high", "x-high"       );

	@Override
	public String format(KeywordSet10 keyword)
	{
		// Values outside 0 to 4, negatives included, fall to the default and throw.
		switch (keyword.getValue())
		{
			case 0:
				return "x-low";
			case 1:
				return "low";
			case 2:
				return "medium";
			case 3:
				return "high";
			case 4:
				return "x-high";
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}

	@Override
	public boolean tryParse(String token, KeywordSet10[] value)
	{
		// Matching ignores case through lowercasing: "High" finds position 3 and stores
		// KeywordSet10.HIGH.
		switch (keywords.indexOf(StringHelper.toLower(token)))
		{
			case 0:
				value[0] = KeywordSet10.X_LOW;
				return true;
			case 1:
				value[0] = KeywordSet10.LOW;
				return true;
			case 2:
				value[0] = KeywordSet10.MEDIUM;
				return true;
			case 3:
				value[0] = KeywordSet10.HIGH;
				return true;
			case 4:
				value[0] = KeywordSet10.X_HIGH;
				return true;
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("token");
		}
	}
}
