/*
 * Expands the cue shorthand by splitting its value into units and forwarding them to cue-before
 * and cue-after through the handler, passing the preview flag along.
 */
package com.aspose.css.properties;

import com.aspose.css.mediaquery.CssErrors;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.mediaquery.CssPropertyHandler;
import com.aspose.css.mediaquery.LexicalUnit;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.SpecialValueParser;
import com.aspose.slides.Collections.Generic.IGenericList;

/**
 Represents "cue" property.
 */
public class CueProperty extends SpecialValueParser
{
	public CueProperty()
	{
	}

	@Override
	public String getSelectorName()
	{
		return "cue";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.CUE;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public void applyValue(StyleResolver resolver, CssPropertyHandler handler, CssToken token, boolean preview)
	{
		// One value is copied to both sides, so cue x sets both to x. Two values map in order, so
		// cue x y gives before x and after y. A third value raises an error that names it.
		IGenericList<CssToken> values = LexicalUnit.detachUnits(token);
		if (values.size() > 2)
		{
			throw CssErrors.invalidPropertyValue(values.get_Item(2).toString());
		}
		if (values.size() == 1)
		{
			values.addItem(values.get_Item(0));
		}
		handler.setProperty("cue-before", values.get_Item(0), preview);
		handler.setProperty("cue-after", values.get_Item(1), preview);
	}
}
