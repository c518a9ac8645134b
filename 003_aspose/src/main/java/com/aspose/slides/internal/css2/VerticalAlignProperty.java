/*
 * Describes the non-inherited vertical-align property, id 272, on the length property base, with
 * BASELINE as its initial value. Its static map holds eight keywords: baseline, sub, super, top,
 * text-top, middle, bottom and text-bottom. Every instance shares that map.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.collections.KeywordMap;
import com.aspose.slides.internal.cssproperty.LengthProperty;
import com.aspose.slides.internal.cssvalue.CssKeyword;
import com.aspose.slides.internal.cssvalue.CssValue;

public class VerticalAlignProperty extends
                                   LengthProperty
{

    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

    /**
     * Runs once at class load, so all eight entries are present before getKeywords can be called.
     */
    static
    {
        keywords.put("baseline", CssKeyword.Values.BASELINE    );
        keywords.put("sub"     , CssKeyword.Values.SUB         );
        keywords.put("super"   , CssKeyword.Values.SUPER       );
        keywords.put("top"     , CssKeyword.Values.TOP            );
        keywords.put("text-top", CssKeyword.Values.TEXT_TOP);
        keywords.put("middle"  , CssKeyword.Values.MIDDLE );
        keywords.put("bottom"  , CssKeyword.Values.BOTTOM         );
        keywords.put("text-bottom", CssKeyword.Values.TEXT_BOTTOM);
    }

    public VerticalAlignProperty()
    {
    }

    @Override
    public String getName()
    {
        return "vertical-align";
    }

    @Override
    public int getId()
    {
        return 272;
    }

    @Override
    public boolean isInherited()
    {
        return false;
    }


    @Override
    public CssValue getInitialValue()
    {
        return CssKeyword.Values.BASELINE;
    }

    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return keywords;
    }
}
