/*
 * Describes the non-inherited position property, id 215, as a keyword property. Its static map
 * accepts static, relative, absolute and fixed, and STATIC is the initial value.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.collections.KeywordMap;
import com.aspose.slides.internal.cssvalue.CssKeyword;
import com.aspose.slides.internal.cssvalue.CssValue;

public class PositionProperty extends
                       com.aspose.slides.internal.cssproperty.KeywordProperty
{

    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();


    /**
     * Filled once when the class loads, so all four entries exist before any instance hands out
     * the map.
     */
    static
    {
        keywords.put("static"  , CssKeyword.Values.STATIC);
        keywords.put("relative", CssKeyword.Values.RELATIVE);
        keywords.put("absolute", CssKeyword.Values.ABSOLUTE);
        keywords.put("fixed"   , CssKeyword.Values.FIXED   );
    }


    public PositionProperty()
    {
    }

    @Override
    public String getName()
    {
        return "position";
    }

    @Override
    public int getId()
    {
        return 215;
    }

    @Override
    public boolean isInherited()
    {
        return false;
    }

    @Override
    public CssValue getInitialValue()
    {
        return CssKeyword.Values.STATIC;
    }

    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return keywords;
    }
}
