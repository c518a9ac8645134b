/*
 * Configures drop-initial-before-align for the keyword parser it extends, with thirteen accepted
 * spellings from createReference and caps-height as the default.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

public class DropInitialBeforeAlign extends KeywordRefParser
{
	/**
	 * Holds the same twelve entries as the after-align table plus caps-height; every instance
	 * shares it, since createReference returns this static map.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		keywords.put("baseline", CssConstants.BASELINE);
		keywords.put("use-script", CssConstants.USE_SCRIPT);
		keywords.put("before-edge", CssConstants.BEFORE_EDGE);
		keywords.put("text-before-edge", CssConstants.TEXT_BEFORE_EDGE);
		keywords.put("after-edge", CssConstants.AFTER_EDGE);
		keywords.put("text-after-edge", CssConstants.TEXT_AFTER_EDGE);
		keywords.put("central", CssConstants.CENTRAL);
		keywords.put("middle", CssConstants.MIDDLE);
		keywords.put("ideographic", CssConstants.IDEOGRAPHIC);
		keywords.put("alphabetic", CssConstants.ALPHABETIC);
		keywords.put("hanging", CssConstants.HANGING);
		keywords.put("mathematical", CssConstants.MATHEMATICAL);
		keywords.put("caps-height", CssConstants.CAPS_HEIGHT);
	}

	public DropInitialBeforeAlign()
	{
	}

	@Override
	public String getSelectorName()
	{
		return "drop-initial-before-align";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.DROP_INITIAL_BEFORE_ALIGN;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		// caps-height is the one entry absent from the after-align table, so the two align
		// properties differ in both default and accepted set.
		return CssConstants.CAPS_HEIGHT;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
}
