/*
 * Expands the border-style shorthand into the four side longhands using the one-to-four value
 * rule, then passes each side to the handler with the same important flag. Apart from splitting
 * the value into units and checking their count, nothing is parsed here.
 */
package com.aspose.css.properties;

import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.slides.Collections.Generic.IGenericList;

public class BorderStyleProperty extends com.aspose.cssengine.css.parsers.SpecialValueParser
{
	@Override
	public String getSelectorName()
	{
		return "border-style";
	}
	
	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BORDER_STYLE;
	}
	
	@Override
	public boolean isPseudo()
	{
		return false;
	}
	
	@Override
	public void applyValue(com.aspose.pf4dd765c.css.StyleResolver resolver, CssPropertyHandler handler, CssToken value, boolean important)
	{
		IGenericList<CssToken> units = LexicalUnit.detachUnits(value);
		// Pads the units to four in top, right, bottom, left order: [a] gives a a a a, [a b] gives
		// a b a b, [a b c] gives a b c b, and four values stay as given.
		switch (units.size())
		{
			case 1:
				units.addItem(units.get_Item(0));
				units.addItem(units.get_Item(0));
				units.addItem(units.get_Item(0));
				break;
			case 2:
				units.addItem(units.get_Item(0));
				units.addItem(units.get_Item(1));
				break;
			case 3:
				units.addItem(units.get_Item(1));
				break;
		}
		
		// Five or more units fail, and the error names the fifth.
		if (units.size() > 4)
		{
			throw newTokenError(units.get_Item(4));
		}
		
		handler.setProperty("border-top-style", units.get_Item(0), important);
		handler.setProperty("border-right-style", units.get_Item(1), important);
		handler.setProperty("border-bottom-style", units.get_Item(2), important);
		handler.setProperty("border-left-style", units.get_Item(3), important);
	}
}
