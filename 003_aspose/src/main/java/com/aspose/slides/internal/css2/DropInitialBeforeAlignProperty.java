/*
 * Defines drop-initial-before-align as a keyword property on KeywordPropertyBase: it reports its
 * name and id 97, is not inherited, defaults to caps-height and gives the base class a
 * thirteen-entry keyword table.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.csscollection.KeywordMap;
import com.aspose.slides.internal.cssvalue.CssValue;
import com.aspose.slides.internal.cssvalue.ValueConstants.Keywords;

public class DropInitialBeforeAlignProperty extends com.aspose.slides.internal.cssproperty.KeywordPropertyBase
{
	public DropInitialBeforeAlignProperty()
	{
	}

	@Override
	public String getPropertyName() {
		return "drop-initial-before-align";
	}

	@Override
	public int getId() {
		return 97;
	}

	@Override
	public boolean isInherited() {
		return false;
	}

	@Override
	public CssValue getDefaultValue() {
		return Keywords.CAPS_HEIGHT;
	}

	/**
	 * Filled once at class load and shared by all instances; caps-height, the default, is
	 * registered last, so the default value can also be written out explicitly.
	 */
	private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();
        static {
            keywords.add("baseline", Keywords.BASELINE);
            keywords.add("use-script", Keywords.USE_SCRIPT);
            keywords.add("before-edge", Keywords.BEFORE_EDGE);
            keywords.add("text-before-edge", Keywords.TEXT_BEFORE_EDGE);
            keywords.add("after-edge", Keywords.AFTER_EDGE);
            keywords.add("text-after-edge", Keywords.TEXT_AFTER_EDGE);
            keywords.add("central", Keywords.CENTRAL);
            keywords.add("middle", Keywords.MIDDLE);
            keywords.add("ideographic", Keywords.IDEOGRAPHIC);
            keywords.add("alphabetic", Keywords.ALPHABETIC);
            keywords.add("hanging", Keywords.HANGING);
            keywords.add("mathematical", Keywords.MATHEMATICAL);
            keywords.add("caps-height", Keywords.CAPS_HEIGHT);
        };
	/**
	 * Returns the shared static map itself, so adding entries through the returned map would
	 * change the accepted keywords for every instance.
	 */
	@Override
	public KeywordMap<CssValue> getKeywords() {
		return keywords;
	}
}
