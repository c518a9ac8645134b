/*
 * Parses the border-bottom-style property against a fixed set of ten style keywords. The static
 * keyword map is handed to the KeywordRefParser base through createReference, and the base does
 * the lookup. resolveValue turns the INITIAL token into NONE. Every other token is passed to the
 * base unchanged.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssContext;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

public class BorderBottomStyle extends KeywordRefParser
{
	/**
	 * Static, so one map is filled once at class load and shared by every instance;
	 * createReference returns this same instance rather than a copy.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();
	static
	{
		keywords.put("none", CssConstants.NONE);
		keywords.put("hidden", CssConstants.HIDDEN);
		keywords.put("dotted", CssConstants.DOTTED);
		keywords.put("dashed", CssConstants.DASHED);
		keywords.put("solid", CssConstants.SOLID);
		keywords.put("double", CssConstants.DOUBLE);
		keywords.put("groove", CssConstants.GROOVE);
		keywords.put("ridge", CssConstants.RIDGE);
		keywords.put("inset", CssConstants.INSET);
		keywords.put("outset", CssConstants.OUTSET);
	}

	@Override
	public String getSelectorName()
	{
		return "border-bottom-style";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BORDER_BOTTOM_STYLE;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		return CssConstants.NONE;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}

	@Override
	public Token resolveValue(CssContext context, StyleResolver resolver, String propertyId, DeclarationList declarationList, Token testedToken, int compiledToken)
	{
		// INITIAL is caught here before the base class sees it, so it resolves to NONE, the same
		// token getDefaultValue returns.
		if (testedToken == CssConstants.INITIAL)
		{
			return CssConstants.NONE;
		}
		else
		{
			return super.resolveValue(context, resolver, propertyId, declarationList, testedToken, compiledToken);
		}
	}
}
