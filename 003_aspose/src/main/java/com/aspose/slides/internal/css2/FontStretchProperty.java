/*
 * Gives KeywordPropertyBase the name font-stretch, id 118 and a keyword table. No validation or
 * combining is overridden here, so parsing and computing follow the base class.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.csscollection.KeywordMap;
import com.aspose.slides.internal.cssvalue.CssValue;
import com.aspose.slides.internal.cssvalue.ValueConstants.Keywords;

/**
 * font-stretch is inherited and defaults to normal, which is also in the keyword table
 * below.
 */
public class FontStretchProperty extends com.aspose.slides.internal.cssproperty.KeywordPropertyBase
{
	public FontStretchProperty()
	{
	}

	@Override
	public String getPropertyName() {
		return "font-stretch";
	}

	@Override
	public int getId() {
		return 118;
	}

	@Override
	public boolean isInherited() {
		return true;
	}

	@Override
	public CssValue getDefaultValue() {
		return Keywords.NORMAL;
	}

	/**
	 * Nine keywords are registered, from ultra-condensed to ultra-expanded, with normal between
	 * semi-condensed and semi-expanded.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();
        static {
            // Added in order from narrowest to widest, once when the class loads, into a table
            // that every instance shares.
            keywords.add("ultra-condensed", Keywords.ULTRA_CONDENSED);
            keywords.add("extra-condensed", Keywords.EXTRA_CONDENSED);
            keywords.add("condensed", Keywords.CONDENSED);
            keywords.add("semi-condensed", Keywords.SEMI_CONDENSED);
            keywords.add("normal", Keywords.NORMAL);
            keywords.add("semi-expanded", Keywords.SEMI_EXPANDED);
            keywords.add("expanded", Keywords.EXPANDED);
            keywords.add("extra-expanded", Keywords.EXTRA_EXPANDED);
            keywords.add("ultra-expanded", Keywords.ULTRA_EXPANDED);
        };
	/**
	 * Returns the shared table itself, so entries added through it would affect all instances.
	 */
	@Override
	public KeywordMap<CssValue> getKeywords() {
		return keywords;
	}
}
