/*
 * Configures drop-initial-value on the length-reference parser it extends, with initial as its
 * single keyword and default, and narrows what readSelector accepts.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.KeywordToken;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthRefParser;

public class DropInitialValue extends LengthRefParser
{
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		keywords.put("initial", CssConstants.INITIAL);
	}

	public DropInitialValue()
	{
	}

	@Override
	public String getSelectorName()
	{
		return "drop-initial-value";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.DROP_INITIAL_VALUE;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		return CssConstants.INITIAL;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}

	@Override
	public Token readSelector(CssToken term, StyleResolver resolver)
	{
		Token token = super.readSelector(term, resolver);
		// Only tokens of kind 1 are checked further, cast to KeywordToken; others return
		// unchanged. A keyword passes when its extends value is 21 or 1; any other value throws
		// the error newTokenError builds for the term.
		if (token.getKind() == 1)
		{
			KeywordToken keyword = (KeywordToken)token;
			if (keyword.getExtends() == 21)
			{
				return token;
			}

			if (keyword.getExtends() != 1)
			{
				throw newTokenError(term);
			}
		}
		return token;
	}
}
