/*
 * Describes the non-inherited object-fit property as a keyword property whose default is fill. Its
 * five accepted keywords sit in one static map, which the class fills at load time and getKeywords
 * returns.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssbase.KeywordProperty;
import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.cssvalues.CssIdentifierValue;
import com.aspose.slides.internal.cssvalues.CssValue;

public class ObjectFit extends KeywordProperty
{
	/**
	 * The map is declared before the static block, so it already exists when the block adds its
	 * entries.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

	@Override
	public String getCssName()
	{
		return "object-fit";
	}

	@Override
	public int getPropertyId()
	{
		return 183;
	}

	@Override
	public boolean isInherited()
	{
		return false;
	}

	@Override
	public CssValue getDefaultValue()
	{
		return CssIdentifierValue.Keywords.fill;
	}

	@Override
	public KeywordMap<CssValue> getKeywords()
	{
		return keywords;
	}

	static
	{
		// The default value fill is also registered here, so an explicit "fill" resolves to the
		// same constant as the default.
		keywords.add("fill", CssIdentifierValue.Keywords.fill);
		keywords.add("contain", CssIdentifierValue.Keywords.contain);
		keywords.add("cover", CssIdentifierValue.Keywords.cover);
		keywords.add("none", CssIdentifierValue.Keywords.none);
		keywords.add("scale-down", CssIdentifierValue.Keywords.scaleDown);
	}
}
