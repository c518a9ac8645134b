/*
 * Converts font style values to CSS keyword text and back.
 */
package com.aspose.css.converters;

import com.aspose.css.prefix.FontStyle;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;

class FontStyleConverter extends AbstractHandler<FontStyle>
{
	private static final com.aspose.slides.ms.lang.StringIndexMap keywords = new com.aspose.slides.ms.lang.StringIndexMap(
		"italic", 
		"normal", 
		"oblique");
	
	@Override
	public String format(FontStyle value)
	{
		// Here index 0 is "normal", but the keyword list puts "italic" first, so in tryParse
		// position 0 yields ITALIC.
		switch(value.getIndex())
		{
			case 0: return "normal";
			case 1: return "italic";
			case 2: return "oblique";
		}
		throw new ArgumentException("value");
	}

	@Override
	public boolean tryParse(String value, FontStyle[] result)
	{

		// Text that matches no listed keyword reaches the throw, and result is left unset.
		switch(keywords.indexOf(StringHelper.normalize(value)))
		{
			case 0: result[0] = FontStyle.ITALIC; return true;
			case 1: result[0] = FontStyle.NORMAL; return true;
			case 2: result[0] = FontStyle.OBLIQUE; return true;
		}
		throw new ArgumentException("value");
	}

}
