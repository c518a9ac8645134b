/*
 * Describes the dominant-baseline property: twelve keywords in a static map, returned by
 * createReference to KeywordRefParser. The default is AUTO, and isPseudo returns false.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

public class DominantBaselineProperty extends KeywordRefParser
{
	public DominantBaselineProperty()
	{
	}

	/**
	 * Shared static state, filled once by the block below, which must stay after this declaration.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		// Each key is the CSS spelling mapped to its CssConstants token. The default, AUTO, is the
		// first entry, so it is also a value that parsing can produce.
		keywords.put("auto", CssConstants.AUTO);
		keywords.put("use-script", CssConstants.USE_SCRIPT);
		keywords.put("no-change", CssConstants.NO_CHANGE);
		keywords.put("reset-size", CssConstants.RESET_SIZE);
		keywords.put("alphabetic", CssConstants.ALPHABETIC);
		keywords.put("hanging", CssConstants.HANGING);
		keywords.put("ideographic", CssConstants.IDEOGRAPHIC);
		keywords.put("mathematical", CssConstants.MATHEMATICAL);
		keywords.put("central", CssConstants.CENTRAL);
		keywords.put("middle", CssConstants.MIDDLE);
		keywords.put("text-after-edge", CssConstants.TEXT_AFTER_EDGE);
		keywords.put("text-before-edge", CssConstants.TEXT_BEFORE_EDGE);
	}

	@Override
	public String getSelectorName()
	{
		return "dominant-baseline";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.DOMINANT_BASELINE;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		return CssConstants.AUTO;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
}
