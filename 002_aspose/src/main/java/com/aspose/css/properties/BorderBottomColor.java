/*
 * Parses border-bottom-color as a color, defaulting to CURRENT_COLOR, and at resolve time replaces
 * a missing, currentColor or inherit value with the computed text color.
 */
package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.cssengine.css.parsers.ColorParser;

public class BorderBottomColor extends ColorParser
{
	public BorderBottomColor()
	{
	}

	@Override
	public String getSelectorName()
	{
		return "border-bottom-color";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BORDER_BOTTOM_COLOR;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		return CssConstants.CURRENT_COLOR;
	}

	@Override
	public Token resolveValue(CssContext context, StyleResolver resolver, String name, DeclarationList declarations,
		Token value, int index)
	{
		// The constants are compared by identity. In these three cases the result is the
		// resolver's computed value at the TEXT_COLOR property index for this context and name.
		// Every other value goes through the parent color parser's resolution.
		if (value == null || CssConstants.CURRENT_COLOR == value || CssConstants.INHERIT == value)
		{
			return resolver.computeValue(context, name, resolver.getPropertyIndex(PropertyId.TEXT_COLOR));
		}
		return super.resolveValue(context, resolver, name, declarations, value, index);
	}
}
