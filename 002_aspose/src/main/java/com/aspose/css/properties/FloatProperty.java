package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.StyleConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.FullSelectorReader;

/**
 * Keyword parser for float that accepts none, left and right.
 */
public class FloatProperty extends FullSelectorReader
{
	private static KeywordMap KEYWORDS;
	
	public FloatProperty()
	{
	}
	
	@Override()
	public String getSelectorName()
	{
		return "float";
	}
	
	@Override()
	public PropertyId getSpecificity()
	{
		return PropertyId.FLOAT;
	}
	
	@Override()
	public boolean isPseudo()
	{
		return true;
	}
	
	@Override()
	public Token getDefaultValue()
	{
		// NONE is both the default and the token for the "none" keyword.
		return StyleConstants.CssConstants.NONE;
	}
	
	@Override()
	public KeywordMap createReference()
	{
		return KEYWORDS;
	}
	
	static {
		KEYWORDS = new KeywordMap();
		KEYWORDS.put("none", StyleConstants.CssConstants.NONE);
		KEYWORDS.put("left", StyleConstants.CssConstants.LEFT);
		KEYWORDS.put("right", StyleConstants.CssConstants.RIGHT);
	}
}
