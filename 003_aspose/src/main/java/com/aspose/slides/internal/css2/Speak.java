/*
 * Describes the inherited speak property as a keyword property whose default is normal. Its three
 * accepted keywords, normal, none and spell-out, are registered once in a static map that
 * getKeywords returns to every instance.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.cssbase.KeywordProperty;
import com.aspose.slides.internal.csscollections.KeywordMap;
import com.aspose.slides.internal.cssvalues.CssIdentifierValue;
import com.aspose.slides.internal.cssvalues.CssValue;

public class Speak extends KeywordProperty
{
	/**
	 * The map is declared before the static block, so it is created before the block adds its
	 * entries.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

	@Override
	public String getCssName()
	{
		return "speak";
	}

	@Override
	public int getPropertyId()
	{
		return 230;
	}

	@Override
	public boolean isInherited()
	{
		return true;
	}

	@Override
	public CssValue getDefaultValue()
	{
		return CssIdentifierValue.Keywords.normal;
	}

	@Override
	public KeywordMap<CssValue> getKeywords()
	{
		return keywords;
	}

	static
	{
		// The default normal is registered here; "spell-out" maps to the camel-case constant
		// spellOut.
		keywords.add("normal", CssIdentifierValue.Keywords.normal);
		keywords.add("none", CssIdentifierValue.Keywords.none);
		keywords.add("spell-out", CssIdentifierValue.Keywords.spellOut);
	}
}
