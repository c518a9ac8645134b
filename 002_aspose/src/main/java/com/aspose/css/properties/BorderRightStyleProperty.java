/*
 * Describes the border-right-style longhand to the parser framework: its name, property id,
 * default NONE and a table mapping the ten border style keywords to shared constant tokens. The
 * table is built once when the class loads and returned by createReference, so every instance, and
 * any shorthand that asks for it, reads the same map. At resolution, inherit is turned into NONE
 * and every other value goes to the parent keyword parser.
 */
package com.aspose.css.properties;

import com.aspose.css.CssContext;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.cache.KeywordMap;

public class BorderRightStyleProperty extends com.aspose.cssengine.css.parsers.KeywordRefParser
{
	/**
	 * Static and shared by all instances; it is assigned only in the static block below, and
	 * createReference hands it out directly.
	 */
	private static KeywordMap<Token> keywords;
	
	static
	{
		keywords = new KeywordMap<Token>();
		keywords.put("none", com.aspose.css.CssConstants.NONE);
		keywords.put("hidden", com.aspose.css.CssConstants.HIDDEN);
		keywords.put("dotted", com.aspose.css.CssConstants.DOTTED);
		keywords.put("dashed", com.aspose.css.CssConstants.DASHED);
		keywords.put("solid", com.aspose.css.CssConstants.SOLID);
		keywords.put("double", com.aspose.css.CssConstants.DOUBLE);
		keywords.put("groove", com.aspose.css.CssConstants.GROOVE);
		keywords.put("ridge", com.aspose.css.CssConstants.RIDGE);
		keywords.put("inset", com.aspose.css.CssConstants.INSET);
		keywords.put("outset", com.aspose.css.CssConstants.OUTSET);
	
	}
	
	@Override
	public String getSelectorName()
	{
		return "border-right-style";
	}
	
	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BORDER_RIGHT_STYLE;
	}
	
	@Override
	public boolean isPseudo()
	{
		return false;
	}
	
	@Override
	public com.aspose.css.Token getDefaultValue()
	{
		return com.aspose.css.CssConstants.NONE;
	}
	
	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
	
	@Override
	public Token resolveValue(CssContext context, com.aspose.pf4dd765c.css.StyleResolver resolver, String name, DeclarationList declarations, Token value, int index)
	{
		// This is an identity comparison, so it matches only the INHERIT constant object itself;
		// anything else, keyword or not, falls through to the parent.
		if (value == com.aspose.css.CssConstants.INHERIT)
		{
			return com.aspose.css.CssConstants.NONE;
		}
		return super.resolveValue(context, resolver, name, declarations, value, index);
	}
}
