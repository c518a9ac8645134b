/*
 * Parses border-bottom-width using the thin/medium/thick keywords plus whatever the
 * LengthRefParser base accepts. Resolving a width first asks the resolver for the computed bottom
 * border style. That lookup means the style property must be resolvable whenever the width is
 * resolved.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssContext;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.style.css.values.DeclarationList;
import com.aspose.cssengine.css.parsers.LengthRefParser;

public class BorderBottomWidth extends LengthRefParser
{
	/**
	 * Keyword names map to constant tokens; the static block fills the map once per class load.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();
	static
	{
		keywords.put("thin", CssConstants.THIN);
		keywords.put("medium", CssConstants.MEDIUM);
		keywords.put("thick", CssConstants.THICK);
	}

	@Override
	public String getSelectorName()
	{
		return "border-bottom-width";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BORDER_BOTTOM_WIDTH;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		return CssConstants.MEDIUM;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}

	@Override
	public Token resolveValue(CssContext context, StyleResolver resolver, String propertyId, DeclarationList declarationList, Token testedToken, int compiledToken)
	{
		// The width depends on the computed bottom border style
		Token result = resolver.computeValue(context, propertyId, resolver.getPropertyIndex(PropertyId.BORDER_BOTTOM_STYLE));
		// This test runs before the INITIAL check, so a none or hidden style wins even over an
		// explicit initial. For example, style hidden with width initial returns INHERIT, not
		// MEDIUM.
		if (CssConstants.NONE == result || CssConstants.HIDDEN == result)
		{
			return CssConstants.INHERIT;
		}
		if (testedToken == CssConstants.INITIAL)
		{
			return CssConstants.MEDIUM;
		}
		else
		{
			return super.resolveValue(context, resolver, propertyId, declarationList, testedToken, compiledToken);
		}
	}
}
