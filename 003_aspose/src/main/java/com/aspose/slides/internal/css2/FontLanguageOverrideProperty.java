/*
 * Declares the inherited font-language-override property, id 115, on StringPropertyBase; normal is
 * both its default and its only registered keyword, and string values are left to the base class.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.csscollection.KeywordMap;
import com.aspose.slides.internal.cssvalue.CssValue;
import com.aspose.slides.internal.cssvalue.ValueConstants.Keywords;

public class FontLanguageOverrideProperty extends com.aspose.slides.internal.cssproperty.StringPropertyBase
{
	public FontLanguageOverrideProperty()
	{
	}

	@Override
	public String getPropertyName() {
		return "font-language-override";
	}

	@Override
	public int getId() {
		return 115;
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
	 * Filled once at class load and shared across all instances.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();
        static {
            keywords.add("normal", Keywords.NORMAL);
        };
	@Override
	public KeywordMap<CssValue> getKeywords() {
		return keywords;
	}
}
