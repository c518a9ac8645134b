/*
 * Describes the non-inherited right property, id 222, on the length property base. Its static
 * keyword map holds only auto, which is also the initial value.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.collections.KeywordMap;
import com.aspose.slides.internal.cssproperty.LengthProperty;
import com.aspose.slides.internal.cssvalue.CssKeyword;
import com.aspose.slides.internal.cssvalue.CssValue;

public class RightProperty extends
                           LengthProperty
{

    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

    /**
     * Filled once at class load; every instance returns this same map through getKeywords.
     */
    static
    {
        keywords.put("auto", CssKeyword.Values.AUTO);
    }


    public RightProperty()
    {
    }

    @Override
    public String getName()
    {
        return "right";
    }

    @Override
    public int getId()
    {
        return 222;
    }

    @Override
    public boolean isInherited()
    {
        return false;
    }

    @Override
    public CssValue getInitialValue()
    {
        return CssKeyword.Values.AUTO;
    }

    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return keywords;
    }
}
