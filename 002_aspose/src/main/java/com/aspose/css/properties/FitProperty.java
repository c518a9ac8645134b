package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.StyleConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

/**
 * Keyword-only parser for fit. Only the four keywords in KEYWORDS are in its reference map.
 */
public class FitProperty extends KeywordRefParser
{
	private static KeywordMap KEYWORDS;
	
	public FitProperty()
	{
	}
	
	@Override()
	public String getSelectorName()
	{
		return "fit";
	}
	
	@Override()
	public PropertyId getSpecificity()
	{
		return PropertyId.FIT;
	}
	
	@Override()
	public boolean isPseudo()
	{
		return false;
	}
	
	@Override()
	public Token getDefaultValue()
	{
		// The default FILL is one of the accepted keywords.
		return StyleConstants.CssConstants.FILL;
	}
	
	@Override()
	public KeywordMap createReference()
	{
		return KEYWORDS;
	}
	
	static {
		KEYWORDS = new KeywordMap();
		KEYWORDS.put("fill", StyleConstants.CssConstants.FILL);
		KEYWORDS.put("hidden", StyleConstants.CssConstants.HIDDEN);
		KEYWORDS.put("meet", StyleConstants.CssConstants.MEET);
		KEYWORDS.put("slice", StyleConstants.CssConstants.SLICE);
	}
}
