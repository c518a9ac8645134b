/*
 * Describes the border-top-width longhand: name, id, default MEDIUM and a static table of thin,
 * medium and thick for the length-or-keyword parent parser. The same table serves the border-top
 * shorthand when it sorts width keywords. Resolution reads the computed border-top-style first, so
 * that longhand must be computable for the same element.
 */
package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.cache.KeywordMap;

public class BorderTopWidthProperty extends com.aspose.cssengine.css.parsers.LengthRefParser
{
	/**
	 * Filled once at class load and shared; createReference returns it without copying.
	 */
	private static KeywordMap<Token> keywords;
	
	static
	{
		keywords = new KeywordMap<Token>();
		keywords.put("thin", com.aspose.css.CssConstants.THIN);
		keywords.put("medium", com.aspose.css.CssConstants.MEDIUM);
		keywords.put("thick", com.aspose.css.CssConstants.THICK);
	
	}
	
	@Override
	public String getSelectorName()
	{
		return "border-top-width";
	}
	
	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BORDER_TOP_WIDTH;
	}
	
	@Override
	public boolean isPseudo()
	{
		return false;
	}
	
	@Override
	public com.aspose.css.Token getDefaultValue()
	{
		return com.aspose.css.CssConstants.MEDIUM;
	}
	
	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
	
	@Override
	public Token resolveValue(CssContext context, com.aspose.pf4dd765c.css.StyleResolver resolver, String name, DeclarationList declarations, Token value, int index)
	{
		{
			// A NONE or HIDDEN top style makes the width ZERO regardless of the declared value, so
			// a declared thick with style none still resolves to ZERO. Only when a visible style
			// is found does inherit map to MEDIUM, and other values go to the parent.
			Token style = resolver.computeValue(context, name, resolver.getPropertyIndex(PropertyId.BORDER_TOP_STYLE));
			if (com.aspose.css.CssConstants.NONE == style || com.aspose.css.CssConstants.HIDDEN == style)
			{
				return com.aspose.css.CssConstants.ZERO;
			}
			if (value == com.aspose.css.CssConstants.INHERIT)
			{
				return com.aspose.css.CssConstants.MEDIUM;
			}
		}
		return super.resolveValue(context, resolver, name, declarations, value, index);
	}
}
