/*
 * Configures drop-initial-size on the length-reference parser it extends, with auto as its only
 * keyword and its default.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.LengthRefParser;

public class DropInitialSize extends LengthRefParser
{
	/**
	 * One entry; createReference hands out this shared static map itself.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		keywords.put("auto", CssConstants.AUTO);
	}

	public DropInitialSize()
	{
	}

	@Override
	public String getSelectorName()
	{
		return "drop-initial-size";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.DROP_INITIAL_SIZE;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		return CssConstants.AUTO;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
}
