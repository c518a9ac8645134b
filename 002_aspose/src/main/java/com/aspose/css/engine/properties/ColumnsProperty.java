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
		// A single integer goes to column-count; any other single value goes to
		// column-width.
		CssToken next = value.getNext();
		if (next == null)
		{
			addProperty(output, value.getType() == LexicalUnit.TYPE_INTEGER ? "column-count" : "column-width", value, important);
			return;
		}
		
		// An integer in first place is the count, so "12em 3" and "3 12em" both give width 12em
		// and count 3. Units past the second are ignored.
		IGenericList<CssToken> units = LexicalUnit.detachUnits(value);
		int count = units.get_Item(0).getType() == LexicalUnit.TYPE_INTEGER ? 0 : 1;
		addProperty(output, "column-width", units.get_Item(1 - count), important);
		addProperty(output, "column-count", units.get_Item(count), important);
	}
}
