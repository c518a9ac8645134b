/*
 * Declares column-rule-style as a keyword property. Ten lowercase style names map to CssConstants
 * tokens, and the default is NONE. The column-rule shorthand takes its style keywords from the
 * border-style property, not from this map.
 */
package com.aspose.css.engine.properties;

import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.prefix.PropertyId;

public class ColumnRuleStyleProperty extends com.aspose.cssengine.css.parsers.KeywordRefParser
{
	/**
	 * Static, built once when the class loads and shared by every instance. createReference
	 * returns this same map object, so a caller that puts entries into it changes it for all
	 * users.
	 */
	private static KeywordMap<Token> keywords;
	
	static
	{
		keywords = new KeywordMap<Token>();
		keywords.put("none", CssConstants.NONE);
		keywords.put("hidden", CssConstants.HIDDEN);
		keywords.put("dotted", CssConstants.DOTTED);
		keywords.put("dashed", CssConstants.DASHED);
		keywords.put("solid", CssConstants.SOLID);
		keywords.put("double", CssConstants.DOUBLE);
		keywords.put("groove", CssConstants.GROOVE);
		keywords.put("ridge", CssConstants.RIDGE);
		keywords.put("inset", CssConstants.INSET);
		keywords.put("outset", CssConstants.OUTSET);
	}
	
	@Override
	public String getSelectorName()
	{
		return "column-rule-style";
	}
	
	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.COLUMN_RULE_STYLE;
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
