/*
 * Parses background-size either as a bare cover or contain keyword or as a list of parsed length
 * or keyword tokens, defaulting to a one-entry list holding auto.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.TokenList;
import com.aspose.css.mediaquery.CssToken;
import com.aspose.css.prefix.PropertyId;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.cssengine.css.parsers.LengthRefParser;

public class BackgroundSize extends LengthRefParser
{
	/**
	 * Static and shared by all instances; createReference returns this same map to every caller.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		keywords.put("cover", CssConstants.COVER);
		keywords.put("contain", CssConstants.CONTAIN);
		keywords.put("auto", CssConstants.AUTO);
	}

	public BackgroundSize()
	{
	}

	@Override
	public String getSelectorName()
	{
		return "background-size";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BACKGROUND_SIZE;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		return new TokenList(CssConstants.AUTO);
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}

	@Override
	public Token readSelector(CssToken token, StyleResolver resolver)
	{
		TokenList list = new TokenList();
		Token result;
		// A null head gives an empty list. Cover or contain returns at once as a bare token, not a
		// list, which drops entries already gathered and tokens not yet read: "auto cover" returns
		// COVER alone, while "auto 50%" returns a two-entry list.
		for (; token != null; token = token.getNext())
		{
			result = super.readSelector(token, resolver);
			if (CssConstants.COVER == result || CssConstants.CONTAIN == result)
			{
				return result;
			}
			list.add(result);
		}
		return list;
	}
}
