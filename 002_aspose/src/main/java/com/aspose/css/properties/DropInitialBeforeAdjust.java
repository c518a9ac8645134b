/*
 * Configures drop-initial-before-adjust on the length-reference parser it extends, supplying six
 * keyword spellings through createReference and text-before-edge as the default.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.LengthRefParser;

public class DropInitialBeforeAdjust extends LengthRefParser
{
	/**
	 * Unlike the two align tables, this one lacks baseline, the after-edge keywords and the script
	 * keywords; it is static and shared by all instances.
	 */
	private static KeywordMap<Token> keywords = new KeywordMap<Token>();

	static
	{
		keywords.put("before-edge", CssConstants.BEFORE_EDGE);
		keywords.put("text-before-edge", CssConstants.TEXT_BEFORE_EDGE);
		keywords.put("central", CssConstants.CENTRAL);
		keywords.put("middle", CssConstants.MIDDLE);
		keywords.put("hanging", CssConstants.HANGING);
		keywords.put("mathematical", CssConstants.MATHEMATICAL);
	}

	public DropInitialBeforeAdjust()
	{
	}

	@Override
	public String getSelectorName()
	{
		return "drop-initial-before-adjust";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.DROP_INITIAL_BEFORE_ADJUST;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		return CssConstants.TEXT_BEFORE_EDGE;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
}
