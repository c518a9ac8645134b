/*
 * Parses border-collapse as one of two keywords, collapse or separate, with separate as the
 * default. Keyword lookup is left to the KeywordRefParser base through createReference.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

public class BorderCollapse extends KeywordRefParser
{
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();
	static
	{
		keywords.put("collapse", CssConstants.COLLAPSE);
		keywords.put("separate", CssConstants.SEPARATE);
	}

	@Override
	public String getSelectorName()
	{
		return "border-collapse";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BORDER_COLLAPSE;
	}

	/**
	 * Returns true, unlike the other property classes in this package, which all return false.
	 */
	@Override
	public boolean isPseudo()
	{
		return true;
	}

	@Override
	public Token getDefaultValue()
	{
		return CssConstants.SEPARATE;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
}
