/*
 * Describes the inherited speak-punctuation property as a keyword property that accepts code or
 * none and defaults to none. The class registers both keywords once in a static map, which
 * getKeywords returns to every instance.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssbase.KeywordProperty;
import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.cssvalues.CssIdentifierValue;
import com.aspose.slides.internal.cssvalues.CssValue;

public class SpeakPunctuation extends KeywordProperty
{
	/**
	 * The map is declared above the static block, so Java creates it before the block adds its
	 * entries.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

	@Override
	public String getCssName()
	{
		return "speak-punctuation";
	}

	@Override
	public int getPropertyId()
	{
		return 234;
	}

	@Override
	public boolean isInherited()
	{
		return true;
	}

	@Override
	public CssValue getDefaultValue()
	{
		return CssIdentifierValue.Keywords.none;
	}

	@Override
	public KeywordMap<CssValue> getKeywords()
	{
		return keywords;
	}

	static
	{
		// none, the default, is the same constant that Speak and ObjectFit register for their own
		// "none" keyword.
		keywords.add("code", CssIdentifierValue.Keywords.code);
		keywords.add("none", CssIdentifierValue.Keywords.none);
	}
}
