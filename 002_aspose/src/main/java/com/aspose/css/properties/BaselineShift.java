/*
 * Parses baseline-shift with the length-and-keyword parser, adding the keywords baseline, sub and
 * super and defaulting to BASELINE.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.LengthRefParser;

public class BaselineShift extends LengthRefParser
{
	/**
	 * Static table filled once by the initializer; createReference hands this same instance to
	 * every caller.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		keywords.put("baseline", CssConstants.BASELINE);
		keywords.put("sub", CssConstants.SUB);
		keywords.put("super", CssConstants.SUPER);
	}

	public BaselineShift()
	{
	}

	@Override
	public String getSelectorName()
	{
		return "baseline-shift";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BASELINE_SHIFT;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		return CssConstants.BASELINE;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
}
