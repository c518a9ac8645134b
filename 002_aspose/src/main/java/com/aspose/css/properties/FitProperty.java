/*
 * Declares fit as a keyword parser: fill, hidden, meet and slice are looked up in the static
 * KEYWORDS map that createReference returns, and fill is the default.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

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
		return CssConstants.FILL;
	}
	
	@Override()
	public KeywordMap createReference()
	{
		return KEYWORDS;
	}
	
	static {
		// Built once at class load; every instance gets this same map from createReference.
		KEYWORDS = new KeywordMap();
		KEYWORDS.put("fill", CssConstants.FILL);
		KEYWORDS.put("hidden", CssConstants.HIDDEN);
		KEYWORDS.put("meet", CssConstants.MEET);
		KEYWORDS.put("slice", CssConstants.SLICE);
	}
}
