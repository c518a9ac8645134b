/*
 * Declares fit, id 102, as a non-inherited keyword property that defaults to fill and accepts four
 * keywords: fill, hidden, meet and slice. All matching against this table is left to
 * KeywordPropertyBase.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.csscollection.KeywordMap;
import com.aspose.slides.internal.cssvalue.CssValue;
import com.aspose.slides.internal.cssvalue.ValueConstants.Keywords;

public class FitProperty extends com.aspose.slides.internal.cssproperty.KeywordPropertyBase
{
	public FitProperty()
	{
	}

	@Override
	public String getPropertyName() {
		return "fit";
	}

	@Override
	public int getId() {
		return 102;
	}

	@Override
	public boolean isInherited() {
		return false;
	}

	@Override
	public CssValue getDefaultValue() {
		return Keywords.FILL;
	}

	/**
	 * Static, shared table built once at class load; the default fill is itself one of the
	 * entries.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();
        static {
            keywords.add("fill", Keywords.FILL);
            keywords.add("hidden", Keywords.HIDDEN);
            keywords.add("meet", Keywords.MEET);
            keywords.add("slice", Keywords.SLICE);
        };
	@Override
	public KeywordMap<CssValue> getKeywords() {
		return keywords;
	}
}
