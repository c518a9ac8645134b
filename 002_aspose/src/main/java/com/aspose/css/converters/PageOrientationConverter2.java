/*
 * Maps KeywordSet7 values to the keywords auto, landscape and portrait and back. format switches
 * on values 0 to 2, and tryParse switches on the position of the lowercased keyword in a list of
 * the same order.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.KeywordSet7;
import com.aspose.slides.ms.convert.StringHelper;

/** 
 <p>Orientation keyword for Page keyword</p>
*/
class PageOrientationConverter2 extends AbstractHandler<KeywordSet7>
{
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap(
	"auto", "landscape", "portrait"       );

	@Override
	public String format(KeywordSet7 keyword)
	{
		switch (keyword.getValue())
		{
			case 0:
				return "auto";
			case 1:
				return "landscape";
			case 2:
				return "portrait";
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}

	@Override
	public boolean tryParse(String keyword, KeywordSet7[] value)
	{
		// For example "Landscape" becomes "landscape", matches position 1 and stores
		// KeywordSet7.LANDSCAPE; any other text throws.
		switch (keywords.indexOf(StringHelper.toLower(keyword)))
		{
			case 0:
				value[0] = KeywordSet7.AUTO;
				return true;
			case 1:
				value[0] = KeywordSet7.LANDSCAPE;
				return true;
			case 2:
				value[0] = KeywordSet7.PORTRAIT;
				return true;
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}
}
