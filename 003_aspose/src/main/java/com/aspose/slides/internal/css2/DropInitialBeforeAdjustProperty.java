/*
 * Describes the non-inherited drop-initial-before-adjust property to the cascade: name, id 96, a
 * text-before-edge default and a six-entry keyword table that the inherited PropertyBase logic
 * looks values up in.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.csscollection.KeywordMap;
import com.aspose.slides.internal.cssvalue.CssValue;
import com.aspose.slides.internal.cssvalue.ValueConstants.Keywords;

public class DropInitialBeforeAdjustProperty extends com.aspose.slides.internal.cssproperty.PropertyBase
{
	public DropInitialBeforeAdjustProperty()
	{
	}

	@Override
	public String getPropertyName() {
		return "drop-initial-before-adjust";
	}

	@Override
	public int getId() {
		return 96;
	}

	@Override
	public boolean isInherited() {
		return false;
	}

	@Override
	public CssValue getDefaultValue() {
		return Keywords.TEXT_BEFORE_EDGE;
	}

	/**
	 * Static, so every instance shares one table, filled once when the class loads; each entry
	 * maps the keyword text to its constant, and the default text-before-edge is also one of the
	 * entries.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();
        static {
            keywords.add("before-edge", Keywords.BEFORE_EDGE);
            keywords.add("text-before-edge", Keywords.TEXT_BEFORE_EDGE);
            keywords.add("central", Keywords.CENTRAL);
            keywords.add("middle", Keywords.MIDDLE);
            keywords.add("hanging", Keywords.HANGING);
            keywords.add("mathematical", Keywords.MATHEMATICAL);
        };
	@Override
	public KeywordMap<CssValue> getKeywords() {
		return keywords;
	}
}
