/*
 * Declares float as a keyword parser whose static map accepts none, left and right, with none as
 * the default value.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.FullSelectorReader;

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
		return false;
	}
	
	@Override()
	public Token getDefaultValue()
	{
		return CssConstants.NONE;
	}
	
	@Override()
	public KeywordMap createReference()
	{
		return KEYWORDS;
	}
	
	static {
		// Built once when the class loads and shared by all instances through createReference.
		KEYWORDS = new KeywordMap();
		KEYWORDS.put("none", CssConstants.NONE);
		KEYWORDS.put("left", CssConstants.LEFT);
		KEYWORDS.put("right", CssConstants.RIGHT);
	}
}
