/*
 * Converts KeywordSet9 paper sizes to and from the keywords a5, a4, a3, b5, b4, letter, legal and
 * ledger. format writes the A and B sizes in uppercase, such as "A4". tryParse lowercases its
 * input before lookup, so the formatted "A4" still resolves to position 1.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.KeywordSet9;
import com.aspose.slides.ms.convert.StringHelper;

/** 
 <p>Paper size for page property </p>
*/
class PaperSizeConverter extends AbstractHandler<KeywordSet9>
{
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap(
	"a5", "a4", "a3", "b5", "b4", "letter", "legal", "ledger"                   );

	@Override
	public String format(KeywordSet9 keyword)
	{
		// Values 0 to 7 follow the same order as the keyword list; anything else throws.
		switch (keyword.getValue())
		{
			case 0:
				return "A5";
			case 1:
				return "A4";
			case 2:
				return "A3";
			case 3:
				return "B5";
			case 4:
				return "B4";
			case 5:
				return "letter";
			case 6:
				return "legal";
			case 7:
				return "ledger";
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}

	@Override
	public boolean tryParse(String keyword, KeywordSet9[] value)
	{
		// Unknown keywords throw ArgumentOutOfRangeException instead of returning false.
		switch (keywords.indexOf(StringHelper.toLower(keyword)))
		{
			case 0:
				value[0] = KeywordSet9.A5;
				return true;
			case 1:
				value[0] = KeywordSet9.A4;
				return true;
			case 2:
				value[0] = KeywordSet9.A3;
				return true;
			case 3:
				value[0] = KeywordSet9.B5;
				return true;
			case 4:
				value[0] = KeywordSet9.B4;
				return true;
			case 5:
				value[0] = KeywordSet9.LETTER;
				return true;
			case 6:
				value[0] = KeywordSet9.LEGAL;
				return true;
			case 7:
				value[0] = KeywordSet9.LEDGER;
				return true;
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}
}
