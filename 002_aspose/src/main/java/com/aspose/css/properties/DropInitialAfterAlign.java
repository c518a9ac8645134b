/*
 * Describes drop-initial-after-align for the keyword parser it extends: the parser gets its twelve
 * accepted spellings from createReference, and getDefaultValue supplies baseline, itself one of
 * those entries. isPseudo reports false.
 */
package com.aspose.css.properties;

import com.aspose.cache.KeywordMap;
import com.aspose.css.CssConstants;
import com.aspose.css.Token;
import com.aspose.css.prefix.PropertyId;
import com.aspose.cssengine.css.parsers.KeywordRefParser;

public class DropInitialAfterAlign extends KeywordRefParser
{
	/**
	 * Built once in the static block and returned as-is by createReference, so every instance
	 * shares the same entries.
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
	}

	public DropInitialAfterAlign()
	{
	}

	@Override
	public String getSelectorName()
	{
		return "drop-initial-after-align";
	}

	@Override
	public PropertyId getSpecificity()
	{
		return PropertyId.DROP_INITIAL_AFTER_ALIGN;
	}

	@Override
	public boolean isPseudo()
	{
		return false;
	}

	@Override
	public Token getDefaultValue()
	{
		// baseline is one of the entries in the table above, so the default is itself an accepted
		// keyword.
		return CssConstants.BASELINE;
	}

	@Override
	public KeywordMap<Token> createReference()
	{
		return keywords;
	}
}
