/*
 * Declares empty-cells as an inherited keyword property, id 101, whose default show and
 * alternative hide are the two entries in its keyword table.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.csscollection.KeywordMap;
import com.aspose.slides.internal.cssvalue.CssValue;
import com.aspose.slides.internal.cssvalue.ValueConstants.Keywords;

public class EmptyCellsProperty extends com.aspose.slides.internal.cssproperty.KeywordPropertyBase
{
	public EmptyCellsProperty()
	{
	}

	@Override
	public String getPropertyName() {
		return "empty-cells";
	}

	@Override
	public int getId() {
		return 101;
	}

	@Override
	public boolean isInherited() {
		return true;
	}

	@Override
	public CssValue getDefaultValue() {
		return Keywords.SHOW;
	}

	/**
	 * Static table, filled at class load and handed to the base class through getKeywords; this
	 * class has no validate override of its own.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();
        static {
            keywords.add("show", Keywords.SHOW);
            keywords.add("hide", Keywords.HIDE);
        };
	@Override
	public KeywordMap<CssValue> getKeywords() {
		return keywords;
	}
}
