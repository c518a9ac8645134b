/*
 * Describes the border-top-color longhand, whose default is currentColor and whose resolution
 * falls back to the element's computed color property.
 */
package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.style.css.values.DeclarationList;

public class BorderTopColorProperty extends com.aspose.cssengine.css.parsers.ColorParser
{
	@Override
	public String getSelectorName()
	{
		return "border-top-color";
	}
	
	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BORDER_TOP_COLOR;
	}
	
	@Override
	public boolean isPseudo()
	{
		return false;
	}
	
	@Override
	public com.aspose.css.Token getDefaultValue()
	{
		return com.aspose.css.CssConstants.CURRENT_COLOR;
	}
	
	@Override
	public Token resolveValue(CssContext context, com.aspose.pf4dd765c.css.StyleResolver resolver, String name, DeclarationList declarations, Token value, int index)
	{
		// A missing value, currentColor and inherit all resolve to the computed COLOR of the same
		// element. Any other value, such as an explicit color, goes to the parent color parser.
		if (value == null || com.aspose.css.CssConstants.CURRENT_COLOR == value || com.aspose.css.CssConstants.INHERIT == value)
		{
			return resolver.computeValue(context, name, resolver.getPropertyIndex(PropertyId.COLOR));
		}
		return super.resolveValue(context, resolver, name, declarations, value, index);
	}
}
