/*
 * Describes the inherited speak-header property as a keyword property that accepts once or always
 * and defaults to once. Both keywords are registered in one static map that getKeywords returns.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssbase.KeywordProperty;
import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.cssvalues.CssIdentifierValue;
import com.aspose.slides.internal.cssvalues.CssValue;

public class SpeakHeader extends KeywordProperty
{
	/**
	 * The map is declared before the static block, so it already exists when the block adds its
	 * two entries.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

	@Override
	public String getCssName()
	{
		return "speak-header";
	}

	@Override
	public int getPropertyId()
	{
		return 232;
	}

	@Override
	public boolean isInherited()
	{
		return true;
	}

	@Override
	public CssValue getDefaultValue()
	{
		return CssIdentifierValue.Keywords.once;
	}

	@Override
	public KeywordMap<CssValue> getKeywords()
	{
		return keywords;
	}

	static
	{
		// The default once is one of the two entries, so an explicit "once" resolves to the same
		// constant as the default.
		keywords.add("once", CssIdentifierValue.Keywords.once);
		keywords.add("always", CssIdentifierValue.Keywords.always);
	}
}
