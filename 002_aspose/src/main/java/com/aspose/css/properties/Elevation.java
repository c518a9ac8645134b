/*
 * Configures elevation on the angle-reference parser it extends, supplying five keyword spellings
 * through createReference and level as the default; isPseudo reports true, as for azimuth.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.AngleRefParser;

public class Elevation extends AngleRefParser
{
	/**
	 * Static table shared by every instance, filled once when the class loads.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		keywords.put("below", CssConstants.BELOW);
		keywords.put("level", CssConstants.LEVEL);
		keywords.put("above", CssConstants.ABOVE);
		keywords.put("higher", CssConstants.HIGHER);
		keywords.put("lower", CssConstants.LOWER);
	}

	public Elevation()
	{
	}

	@Override
	public String getSelectorName()
	{
		return "elevation";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.ELEVATION;
	}

	@Override
	public boolean isPseudo()
	{
		return true;
	}

	@Override
	public Token getDefaultValue()
	{
		return CssConstants.LEVEL;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
}
