/*
 * Describes the non-inherited page-break-after property as a keyword property with an auto
 * default. The class fills its five accepted keywords into one static map at load time, and
 * getKeywords returns that shared map to every instance.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssbase.KeywordProperty;
import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.cssvalues.CssIdentifierValue;
import com.aspose.slides.internal.cssvalues.CssValue;

public class PageBreakAfter extends KeywordProperty
{
	/**
	 * The map is declared before the static block, so it exists by the time the block adds entries
	 * to it.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

	@Override
	public String getCssName()
	{
		return "page-break-after";
	}

	@Override
	public int getPropertyId()
	{
		return 203;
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
		// The same five keywords are registered by PageBreakBefore, so the two properties accept
		// identical input and differ only in name and id.
		keywords.add("auto", CssIdentifierValue.Keywords.auto);
		keywords.add("always", CssIdentifierValue.Keywords.always);
		keywords.add("avoid", CssIdentifierValue.Keywords.avoid);
		keywords.add("left", CssIdentifierValue.Keywords.left);
		keywords.add("right", CssIdentifierValue.Keywords.right);
	}
}
