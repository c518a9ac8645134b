package com.aspose.css.engine.properties;

import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.slides.Collections.Generic.IGenericList;

public class ColumnsProperty extends com.aspose.cssengine.css.parsers.SpecialValueParser
{
	@Override
	public String getSelectorName()
	{
		return "columns";
	}
	
	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.COLUMNS;
	}
	
	@Override
	public boolean isPseudo()
	{
		return false;
	}
	
	@Override
	public void applyValue(StyleResolver resolver, CssPropertyHandler output, CssToken value, boolean important)
	{
		// A single value goes to column-width only, and column-count is not set in that case.
		CssToken next = value.getNext();
		if (next == null)
		{
			addProperty(output, "column-width", value, important);
			return;
		}
		
		// Position decides the longhand. "12em 3" gives width 12em and count 3, while "3 12em"
		// puts 3 into column-width. Units past the second are ignored.
		IGenericList<CssToken> units = LexicalUnit.detachUnits(value);
		addProperty(output, "column-width", units.get_Item(0), important);
		addProperty(output, "column-count", units.get_Item(1), important);
	}
}
