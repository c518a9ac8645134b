/*
 * Translates KeywordSet13 values to and from the six keywords caption, icon, menu, message-box,
 * small-caption and status-bar. format and tryParse use the same order, format by numeric value 0
 * to 5 and tryParse by the position of the lowercased token in the keyword list.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.KeywordSet13;
import com.aspose.slides.ms.convert.StringHelper;

/** 
 <p>Font keyword</p>
*/
class SystemFontConverter extends AbstractHandler<KeywordSet13>
{
	private static final com.aspose.slides.ms.lang.StringSwitchMap keywords = new com.aspose.slides.ms.lang.StringSwitchMap(
	"caption", "icon", "menu", "message-box", "small-caption", "status-bar"       );

	@Override
	public String format(KeywordSet13 keyword)
	{
		switch (keyword.getValue())
		{
			case 0:
				return "caption";
			case 1:
				return "icon";
			case 2:
				return "menu";
			case 3:
				return "message-box";
			case 4:
				return "small-caption";
			case 5:
				return "status-bar";
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		}
	}

	@Override
	public boolean tryParse(String token, KeywordSet13[] value)
	{
		// For example "Message-Box" becomes "message-box" at position 3 and stores
		// KeywordSet13.MESSAGE_BOX; a token outside the list throws rather than returning false.
		switch (keywords.indexOf(StringHelper.toLower(token)))
		{
			case 0:
				value[0] = KeywordSet13.CAPTION;
				return true;
			case 1:
				value[0] = KeywordSet13.ICON;
				return true;
			case 2:
				value[0] = KeywordSet13.MENU;
				return true;
			case 3:
				value[0] = KeywordSet13.MESSAGE_BOX;
				return true;
			case 4:
				value[0] = KeywordSet13.SMALL_CAPTION;
				return true;
			case 5:
				value[0] = KeywordSet13.STATUS_BAR;
				return true;
			default:
				throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("token");
		}
	}
}
