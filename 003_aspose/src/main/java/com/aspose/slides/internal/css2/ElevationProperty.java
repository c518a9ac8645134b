/*
 * Defines the inherited elevation property, id 100, on ListPropertyBase, with level as its
 * default. It registers five keywords (below, level, above, higher and lower), and all list
 * parsing is left to the base class.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.csscollection.KeywordMap;
import com.aspose.slides.internal.cssvalue.CssValue;
import com.aspose.slides.internal.cssvalue.ValueConstants.Keywords;

public class ElevationProperty extends com.aspose.slides.internal.cssproperty.ListPropertyBase
{
	public ElevationProperty()
	{
	}

	@Override
	public String getPropertyName() {
		return "elevation";
	}

	@Override
	public int getId() {
		return 100;
	}

	@Override
	public boolean isInherited() {
		return true;
	}

	@Override
	public CssValue getDefaultValue() {
		return Keywords.LEVEL;
	}

	/**
	 * Built once in the static block and shared by every instance; level is listed here as well as
	 * being the default.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();
        static {
            keywords.add("below", Keywords.BELOW);
            keywords.add("level", Keywords.LEVEL);
            keywords.add("above", Keywords.ABOVE);
            keywords.add("higher", Keywords.HIGHER);
            keywords.add("lower", Keywords.LOWER);
        };
	@Override
	public KeywordMap<CssValue> getKeywords() {
		return keywords;
	}
}
