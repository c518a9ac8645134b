/*
 * Describes the inherited pitch property with a medium default. The class builds on the
 * keyword-or-quantity base and supplies a static table of five keywords, from x-low to x-high.
 * That base class, not this one, decides what non-keyword input is accepted.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssbase.KeywordOrQuantityProperty;
import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.cssvalues.CssIdentifierValue;
import com.aspose.slides.internal.cssvalues.CssValue;

public class Pitch extends KeywordOrQuantityProperty
{
	/**
	 * Shared by all instances; its declaration precedes the static block, so the map exists before
	 * it is filled.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

	@Override
	public String getCssName()
	{
		return "pitch";
	}

	@Override
	public int getPropertyId()
	{
		return 212;
	}

	@Override
	public boolean isInherited()
	{
		return true;
	}

	@Override
	public CssValue getDefaultValue()
	{
		return CssIdentifierValue.Keywords.medium;
	}

	@Override
	public KeywordMap<CssValue> getKeywords()
	{
		return keywords;
	}

	static
	{
		// Hyphenated spellings map to camel-case constants; for example, "x-low" maps to xLow.
		// medium, the default, is one of the five entries.
		keywords.add("x-low", CssIdentifierValue.Keywords.xLow);
		keywords.add("low", CssIdentifierValue.Keywords.low);
		keywords.add("medium", CssIdentifierValue.Keywords.medium);
		keywords.add("high", CssIdentifierValue.Keywords.high);
		keywords.add("x-high", CssIdentifierValue.Keywords.xHigh);
	}
}
