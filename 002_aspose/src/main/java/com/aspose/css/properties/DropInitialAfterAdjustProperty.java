/*
 * Describes the drop-initial-after-adjust property: seven baseline keywords in a static map that
 * createReference returns. Parsing comes from LengthRefParser, and the default is TEXT_AFTER_EDGE.
 */
package com.aspose.css.properties;

import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.cache.KeywordMap;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.LengthRefParser;

/**
 * Represents drop-initial-after-adjust property.
 */
public class DropInitialAfterAdjustProperty extends LengthRefParser
{
	/**
	 * Ctor. 
	 */
	public DropInitialAfterAdjustProperty()
	{
	}

	/**
	 * Static and shared by every instance; the static block below fills it once at class load.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		// Each key is the CSS spelling mapped to its CssConstants token, and text-after-edge, the
		// default, is among them.
		keywords.put("central", CssConstants.CENTRAL);
		keywords.put("middle", CssConstants.MIDDLE);
		keywords.put("after-edge", CssConstants.AFTER_EDGE);
		keywords.put("text-after-edge", CssConstants.TEXT_AFTER_EDGE);
		keywords.put("ideographic", CssConstants.IDEOGRAPHIC);
		keywords.put("alphabetic", CssConstants.ALPHABETIC);
		keywords.put("mathematical", CssConstants.MATHEMATICAL);
	}

	@Override
	public String getSelectorName()
	{
		return "drop-initial-after-adjust";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.DROP_INITIAL_AFTER_ADJUST;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		return CssConstants.TEXT_AFTER_EDGE;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
}
