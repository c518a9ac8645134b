/*
 * Describes the break-inside property as a non-inherited keyword property. It reports its CSS
 * name, a numeric id and an auto default, and it fills a fixed table of thirteen keywords once
 * when the class loads. getKeywords returns that single static map to every instance. Each keyword
 * in the table resolves to a shared constant from CssIdentifierValue.Keywords.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssbase.KeywordProperty;
import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.cssvalues.CssIdentifierValue;
import com.aspose.slides.internal.cssvalues.CssValue;

public class BreakInside extends KeywordProperty
{
	/**
	 * Static, so every instance shares one map. It is declared above the static block, so Java
	 * creates it before the block fills it.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

	@Override
	public String getCssName()
	{
		return "break-inside";
	}

	@Override
	public int getPropertyId()
	{
		return 293;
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
		// Each entry pairs the hyphenated CSS spelling with its camel-case constant; for example,
		// "avoid-column" maps to avoidColumn.
		keywords.add("auto", CssIdentifierValue.Keywords.auto);
		keywords.add("avoid", CssIdentifierValue.Keywords.avoid);
		keywords.add("always", CssIdentifierValue.Keywords.always);
		keywords.add("page", CssIdentifierValue.Keywords.page);
		keywords.add("left", CssIdentifierValue.Keywords.left);
		keywords.add("right", CssIdentifierValue.Keywords.right);
		keywords.add("recto", CssIdentifierValue.Keywords.recto);
		keywords.add("verso", CssIdentifierValue.Keywords.verso);
		keywords.add("column", CssIdentifierValue.Keywords.column);
		keywords.add("region", CssIdentifierValue.Keywords.region);
		keywords.add("avoid-page", CssIdentifierValue.Keywords.avoidPage);
		keywords.add("avoid-column", CssIdentifierValue.Keywords.avoidColumn);
		keywords.add("avoid-region", CssIdentifierValue.Keywords.avoidRegion);
	}
}
