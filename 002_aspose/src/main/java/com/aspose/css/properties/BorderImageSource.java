/*
 * Parses border-image-source through the GradientParser base, adding none as its only keyword and
 * as the default value. The keyword map is static and returned as-is by createReference.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.GradientParser;

public class BorderImageSource extends GradientParser
{
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();
	static
	{
		keywords.put("none", CssConstants.NONE);
	}

	@Override
	public String getSelectorName()
	{
		return "border-image-source";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.BORDER_IMAGE_SOURCE;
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
