/*
 * Declares column-span as a keyword property that accepts only none and all, defaulting to none.
 * The static keyword map is built once and returned by createReference.
 */
package com.aspose.css.engine.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;

public class ColumnSpanProperty extends com.aspose.cssengine.css.parsers.KeywordRefParser
{
	private static KeywordMap<Token> keywords;
	
	static
	{
		keywords = new KeywordMap<Token>();
		keywords.put("none", CssConstants.NONE);
		keywords.put("all", CssConstants.ALL);
	}
	
	@Override
	public String getSelectorName()
	{
		return "column-span";
	}
	
	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.COLUMN_SPAN;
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
}
