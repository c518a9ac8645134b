/*
 * Describes the caption-side property as a keyword property that reports id 69, is inherited,
 * accepts only top and bottom, and starts at TOP. All instances share one static keyword map,
 * which is filled once when the class loads.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.collections.KeywordMap;
import com.aspose.slides.internal.cssvalue.CssKeyword;
import com.aspose.slides.internal.cssvalue.CssValue;

public class CaptionSideProperty extends
                          com.aspose.slides.internal.cssproperty.KeywordProperty
{

    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();


    /**
     * Runs once at class load, so both entries are in place before any instance can return the map
     * from getKeywords.
     */
    static
    {
        keywords.put("top"   , CssKeyword.Values.TOP);
        keywords.put("bottom", CssKeyword.Values.BOTTOM);
    }


    public CaptionSideProperty()
    {
    }

    @Override
    public String getName()
    {
        return "caption-side";
    }

    @Override
    public int getId()
    {
        return 69;
    }

    @Override
    public boolean isInherited()
    {
        return true;
    }

    @Override
    public CssValue getInitialValue()
    {
        return CssKeyword.Values.TOP;
    }

    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return keywords;
    }
}
