/*
 * Describes the non-inherited page-break-inside property as a keyword property that accepts only
 * avoid and auto and defaults to auto. The class registers both keywords once, in a static map
 * returned by getKeywords.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssbase.KeywordProperty;
import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.cssvalues.CssIdentifierValue;
import com.aspose.slides.internal.cssvalues.CssValue;

public class PageBreakInside extends KeywordProperty
{
	/**
	 * Shared by all instances; its declaration comes before the static block, so it exists when
	 * the block fills it.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

	@Override
	public String getCssName()
	{
		return "page-break-inside";
	}

	@Override
	public int getPropertyId()
	{
		return 205;
	}

	@Override
	public boolean isInherited()
	{
		return false;
	}

	@Override
	public CssValue getDefaultValue()
	{
		return CssIdentifierValue.Keywords.auto;
	}

	@Override
	public KeywordMap<CssValue> getKeywords()
	{
		return keywords;
	}

	static
	{
		// The default auto is one of the two entries, so an explicit "auto" resolves to the same
		// constant as the default.
		keywords.add("avoid", CssIdentifierValue.Keywords.avoid);
		keywords.add("auto", CssIdentifierValue.Keywords.auto);
	}
}
