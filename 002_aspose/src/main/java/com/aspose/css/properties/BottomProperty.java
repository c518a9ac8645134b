/*
 * Describes the bottom offset as a length or the keyword auto, which is also the default. It adds
 * no resolution step of its own, so resolution is left entirely to the parent length parser.
 */
package com.aspose.css.properties;

import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cache.KeywordMap;

public class BottomProperty extends com.aspose.cssengine.css.parsers.LengthRefParser
{
	/**
	 * Holds only auto and is filled once at class load; createReference returns this shared map.
	 */
	private static KeywordMap<Token> keywords;
	
	static
	{
		keywords = new KeywordMap<Token>();
		keywords.put("auto", com.aspose.css.CssConstants.AUTO);
	}
	
	@Override
	public String getSelectorName()
	{
		return "bottom";
	}
	
	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BOTTOM;
	}
	
	@Override
	public boolean isPseudo()
	{
		return false;
	}
	
	@Override
	public com.aspose.css.Token getDefaultValue()
	{
		return com.aspose.css.CssConstants.AUTO;
	}
	
	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
}
