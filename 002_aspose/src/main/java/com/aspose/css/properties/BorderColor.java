/*
 * Splits the border-color shorthand into its space-separated units and expands them to exactly
 * four. It then writes the four results to the border-top, right, bottom and left color longhands
 * through the handler, passing the shorthand's important flag to each.
 */
package com.aspose.css.properties;

import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.SpecialValueParser;

public class BorderColor extends SpecialValueParser
{
	@Override
	public String getSelectorName()
	{
		return "border-color";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BORDER_COLOR;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public void applyValue(StyleResolver resolver, CssPropertyHandler handler, CssToken testedToken, boolean isImportant)
	{
		com.aspose.slides.Collections.Generic.IGenericList<CssToken> units = LexicalUnit.detachUnits(testedToken);
		// More than four values are rejected. The error is built from the type of the fifth unit,
		// the first one that does not fit.
		if (units.size() > 4)
		{
			throw newCodeError(units.get_Item(4).getType());
		}
		// Expand one to three values to top, right, bottom and left
		switch (units.size())
		{
			// With one value, that value is copied three times. With two values, for example "red
			// blue", the list becomes red, blue, red, blue, so top and bottom are red and left and
			// right are blue.
			case 1:
				units.addItem(units.get_Item(0));
				units.addItem(units.get_Item(0));
				units.addItem(units.get_Item(0));
				break;
			case 2:
				units.addItem(units.get_Item(0));
				units.addItem(units.get_Item(1));
				break;
			// Three values, for example "a b c", gain a copy of the second, so left takes b and
			// matches right.
			case 3:
				units.addItem(units.get_Item(1));
				break;
		}
		handler.setProperty("border-top-color", units.get_Item(0), isImportant);
		handler.setProperty("border-right-color", units.get_Item(1), isImportant);
		handler.setProperty("border-bottom-color", units.get_Item(2), isImportant);
		handler.setProperty("border-left-color", units.get_Item(3), isImportant);
	}
}
