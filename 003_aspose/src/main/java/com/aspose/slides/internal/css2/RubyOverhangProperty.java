/*
 * Describes the inherited ruby-overhang property, id 226, as a keyword property. Its static map
 * accepts auto, start, end and none, and the initial value is NONE rather than the first entry.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.collections.KeywordMap;
import com.aspose.slides.internal.cssvalue.CssKeyword;
import com.aspose.slides.internal.cssvalue.CssValue;

public class RubyOverhangProperty extends
                                  com.aspose.slides.internal.cssproperty.KeywordProperty
{

    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();


    /**
     * Executed once at class load, so the four keywords are in the shared map before getKeywords
     * is ever called.
     */
    static
    {
        keywords.put("auto"  , CssKeyword.Values.AUTO  );
        keywords.put("start" , CssKeyword.Values.START);
        keywords.put("end"   , CssKeyword.Values.END);
        keywords.put("none"  , CssKeyword.Values.NONE  );
    }


    public RubyOverhangProperty()
    {
    }

    @Override
    public String getName()
    {
        return "ruby-overhang";
    }

    @Override
    public int getId()
    {
        return 226;
    }

    @Override
    public boolean isInherited()
    {
        return true;
    }

    @Override
    public CssValue getInitialValue()
    {
        return CssKeyword.Values.NONE;
    }

    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return keywords;
    }
}
