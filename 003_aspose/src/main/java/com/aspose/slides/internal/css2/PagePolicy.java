/*
 * Describes the non-inherited page-policy property as a keyword property with a start default. The
 * class fills a static map once with its three accepted keywords, start, first and last, and
 * getKeywords returns that map.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssbase.KeywordProperty;
import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.cssvalues.CssIdentifierValue;
import com.aspose.slides.internal.cssvalues.CssValue;

public class PagePolicy extends KeywordProperty
{
	/**
	 * The map is declared before the static block, so it is created before the block adds its
	 * entries.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

	@Override
	public String getCssName()
	{
		return "page-policy";
	}

	@Override
	public int getPropertyId()
	{
		return 206;
	}

	@Override
	public boolean isInherited()
	{
		return false;
	}

	@Override
	public CssValue getDefaultValue()
	{
		return CssIdentifierValue.Keywords.start;
	}

	@Override
	public KeywordMap<CssValue> getKeywords()
	{
		return keywords;
	}

	static
	{
		// The default start is registered along with first and last, so all three spellings
		// resolve to shared constants.
		keywords.add("start", CssIdentifierValue.Keywords.start);
		keywords.add("first", CssIdentifierValue.Keywords.first);
		keywords.add("last", CssIdentifierValue.Keywords.last);
	}
}
