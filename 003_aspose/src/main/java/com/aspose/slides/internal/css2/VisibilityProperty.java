/*
 * Describes the inherited visibility property, id 273, as a keyword property. Its static map
 * accepts visible, hidden and collapse, and VISIBLE is the initial value.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.collections.KeywordMap;
import com.aspose.slides.internal.cssvalue.CssKeyword;
import com.aspose.slides.internal.cssvalue.CssValue;

public class VisibilityProperty extends
                                com.aspose.slides.internal.cssproperty.KeywordProperty
{

    private static final KeywordMap<CssValue> keywords = new KeywordMap<CssValue>();

    /**
     * Executed a single time as the class loads, so the three entries are in place before any
     * instance exists.
     */
    static
    {
        keywords.put("visible"  , CssKeyword.Values.VISIBLE  );
        keywords.put("hidden"  , CssKeyword.Values.HIDDEN);
        keywords.put("collapse", CssKeyword.Values.COLLAPSE        );
    }

    public VisibilityProperty()
    {
    }

    @Override
    public String getName()
    {
        return "visibility";
    }

    @Override
    public int getId()
    {
        return 273;
    }

    @Override
    public boolean isInherited()
    {
        return true;
    }

    @Override
    public CssValue getInitialValue()
    {
        return CssKeyword.Values.VISIBLE;
    }

    @Override
    public KeywordMap<CssValue> getKeywords()
    {
        return keywords;
    }
}
