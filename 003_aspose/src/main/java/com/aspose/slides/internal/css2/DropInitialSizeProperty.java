/*
 * Declares drop-initial-size, id 98, as a non-inherited property whose default is auto; auto is
 * the only keyword it registers, and other value forms go through PropertyBase, as this class
 * overrides nothing beyond these accessors.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.csscollection.KeywordMap;
import com.aspose.slides.internal.cssvalue.CssValue;
import com.aspose.slides.internal.cssvalue.ValueConstants.Keywords;

public class DropInitialSizeProperty extends com.aspose.slides.internal.cssproperty.PropertyBase
{
	public DropInitialSizeProperty()
	{
	}

	@Override
	public String getPropertyName() {
		return "drop-initial-size";
	}

	@Override
	public int getId() {
		return 98;
	}

	@Override
	public boolean isInherited() {
		return false;
	}

	@Override
	public CssValue getDefaultValue() {
		return Keywords.AUTO;
	}

	/**
	 * One-entry table, built at class load and shared by all instances.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();
        static {
            keywords.add("auto", Keywords.AUTO);
        };
	@Override
	public KeywordMap<CssValue> getKeywords() {
		return keywords;
	}
}
