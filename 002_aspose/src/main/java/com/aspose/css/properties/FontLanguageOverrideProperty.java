/*
 * Declares font-language-override with normal as both its only keyword and its default, and
 * inherits its parsing from KeywordFunctionParser.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordFunctionParser;

public class FontLanguageOverrideProperty extends KeywordFunctionParser
{
	private static KeywordMap KEYWORDS;
	
	public FontLanguageOverrideProperty()
	{
	}
	
	@Override()
	public String getSelectorName()
	{
		return "font-language-override";
	}
	
	@Override()
	public PropertyId getSpecificity()
	{
		return PropertyId.FONT_LANGUAGE_OVERRIDE;
	}
	
	@Override()
	public boolean isPseudo()
	{
		return true;
	}
	
	@Override()
	public Token getDefaultValue()
	{
		return CssConstants.NORMAL;
	}
	
	@Override()
	public KeywordMap createReference()
	{
		return KEYWORDS;
	}
	
	static {
		// One-entry map built at class load and returned by createReference to every instance.
		KEYWORDS = new KeywordMap();
		KEYWORDS.put("normal", CssConstants.NORMAL);
	}
}
