/*
 * Registers float with id 111 on FloatPropertyBase, giving the base class the name, the
 * inheritance flag, the default and the keyword table it works from.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.csscollection.KeywordMap;
import com.aspose.slides.internal.cssvalue.CssValue;
import com.aspose.slides.internal.cssvalue.ValueConstants.Keywords;

/**
 * float is declared as not inherited here, with none as the default; left and right are the other
 * values.
 */
public class FloatProperty extends com.aspose.slides.internal.cssproperty.FloatPropertyBase
{
	public FloatProperty()
	{
	}

	@Override
	public String getPropertyName() {
		return "float";
	}

	@Override
	public int getId() {
		return 111;
	}

	@Override
	public boolean isInherited() {
		return false;
	}

	@Override
	public CssValue getDefaultValue() {
		return Keywords.NONE;
	}

	/**
	 * Three entries, added once in the static block and shared by every instance through
	 * getKeywords.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();
        static {
            keywords.add("none", Keywords.NONE);
            keywords.add("left", Keywords.LEFT);
            keywords.add("right", Keywords.RIGHT);
        };
	@Override
	public KeywordMap<CssValue> getKeywords() {
		return keywords;
	}
}
