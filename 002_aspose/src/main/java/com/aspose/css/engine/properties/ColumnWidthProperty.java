/*
 * Declares column-width as a length property whose only keyword is auto, which is also its
 * default. Lengths go through LengthRefParser, and the static one-entry map comes from
 * createReference.
 */
package com.aspose.css.engine.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;

public class ColumnWidthProperty extends com.aspose.cssengine.css.parsers.LengthRefParser
{
	private static KeywordMap<Token> keywords;
	
	static
	{
		keywords = new KeywordMap<Token>();
		keywords.put("auto", CssConstants.AUTO);
	}
	
	@Override
	public String getSelectorName()
	{
		return "column-width";
	}
	
	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.COLUMN_WIDTH;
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
