/*
 * Configures empty-cells on the keyword parser it extends: show and hide are the only spellings
 * createReference offers, show is the default, and isPseudo reports true.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

public class EmptyCells extends KeywordRefParser
{
	/**
	 * Returned itself by createReference, so edits to it reach all instances.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		keywords.put("show", CssConstants.SHOW);
		keywords.put("hide", CssConstants.HIDE);
	}

	public EmptyCells()
	{
	}

	@Override
	public String getSelectorName()
	{
		return "empty-cells";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.EMPTY_CELLS;
	}

	@Override
	public boolean isPseudo()
	{
		return true;
	}

	@Override
	public Token getDefaultValue()
	{
		return CssConstants.SHOW;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
}
