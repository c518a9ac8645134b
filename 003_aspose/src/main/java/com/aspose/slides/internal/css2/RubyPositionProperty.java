/*
 * Describes the inherited ruby-position property, id 227, as a keyword property whose initial
 * value is BEFORE. The static map accepts before, after, inter-character and inline, and it is
 * shared by every instance.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.collections.KeywordMap;
import com.aspose.slides.internal.cssvalue.CssKeyword;
import com.aspose.slides.internal.cssvalue.CssValue;

public class RubyPositionProperty extends
                                  com.aspose.slides.internal.cssproperty.KeywordProperty
{

    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();


    /**
     * Filled a single time when the class loads, so all four entries exist before any instance
     * hands out the map.
     */
    static
    {
        keywords.put("before"          , CssKeyword.Values.BEFORE);
        keywords.put("after"           , CssKeyword.Values.AFTER );
        keywords.put("inter-character" , CssKeyword.Values.INTER_CHARACTER);
        keywords.put("inline"          , CssKeyword.Values.INLINE);
    }


    public RubyPositionProperty()
    {
    }

    @Override
    public String getName()
    {
        return "ruby-position";
    }

    @Override
    public int getId()
    {
        return 227;
    }

    @Override
    public boolean isInherited()
    {
        return true;
    }

    @Override
    public CssValue getInitialValue()
    {
        return CssKeyword.Values.BEFORE;
    }

    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return keywords;
    }
}
