/*
 * Parses background-repeat as one keyword from a fixed table of four names, defaulting to the
 * shared REPEAT constant.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

public class BackgroundRepeat extends KeywordRefParser
{
	/**
	 * Static and filled once; createReference returns this same map rather than a new one, so
	 * every caller shares it.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		keywords.put("repeat", CssConstants.REPEAT);
		keywords.put("repeat-x", CssConstants.REPEAT_X);
		keywords.put("repeat-y", CssConstants.REPEAT_Y);
		keywords.put("no-repeat", CssConstants.NO_REPEAT);
	}

	public BackgroundRepeat()
	{
	}

	@Override
	public String getSelectorName()
	{
		return "background-repeat";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BACKGROUND_REPEAT;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		// Returns the shared constant itself, so identity comparisons against CssConstants.REPEAT
		// hold for the default.
		return CssConstants.REPEAT;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
}
