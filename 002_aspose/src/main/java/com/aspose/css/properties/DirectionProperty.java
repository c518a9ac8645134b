/*
 * Describes the direction property with two keywords, ltr and rtl, kept in a static map that
 * createReference returns. The default is LTR, and isPseudo returns true.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

public class DirectionProperty extends KeywordRefParser
{
	public DirectionProperty()
	{
	}

	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		keywords.put("ltr", CssConstants.LTR);
		keywords.put("rtl", CssConstants.RTL);
	}

	@Override
	public String getSelectorName()
	{
		return "direction";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.DIRECTION;
	}

	@Override
	public boolean isPseudo()
	{
		return true;
	}

	@Override
	public Token getDefaultValue()
	{
		// LTR is also a map entry, so the default is a value that parsing can produce.
		return CssConstants.LTR;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
}
