/*
 * Describes the inherited speak-numeral property as a keyword property that accepts digits or
 * continuous, with continuous as the default. The class fills a static map with these two keywords
 * once, and getKeywords returns that shared map.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssbase.KeywordProperty;
import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.cssvalues.CssIdentifierValue;
import com.aspose.slides.internal.cssvalues.CssValue;

public class SpeakNumeral extends KeywordProperty
{
	/**
	 * Shared by all instances; its declaration precedes the static block, so it is created before
	 * it is filled.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

	@Override
	public String getCssName()
	{
		return "speak-numeral";
	}

	@Override
	public int getPropertyId()
	{
		return 233;
	}

	@Override
	public boolean isInherited()
	{
		return true;
	}

	@Override
	public CssValue getDefaultValue()
	{
		return CssIdentifierValue.Keywords.continuous;
	}

	@Override
	public KeywordMap<CssValue> getKeywords()
	{
		return keywords;
	}

	static
	{
		// digits is the same constant that SpeakAs registers, and continuous, the default, is the
		// other entry.
		keywords.add("digits", CssIdentifierValue.Keywords.digits);
		keywords.add("continuous", CssIdentifierValue.Keywords.continuous);
	}
}
